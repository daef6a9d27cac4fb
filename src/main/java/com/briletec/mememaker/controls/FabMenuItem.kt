/*
 * Builds one FAB menu entry from a MenuItem: a text label and a mini FloatingActionButton side by
 * side in a horizontal LinearLayout. Both views share one click handler that reports the item's id
 * to the menu. updateState fades and scales both views together between shown and hidden,
 * cancelling any animation still running.
 */
package com.briletec.mememaker.controls

import android.animation.ValueAnimator
import android.content.res.ColorStateList
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.briletec.mememaker.R
import com.briletec.ui.utils.isForceDarkAllowedCompat

/**
 * Элемент выпадающего меню FAB
 */
internal class FabMenuItem(menu: FabMenu, menuItem: MenuItem) {
    /**
     * Current show/hide animation, kept so the next updateState can cancel it.
     */
    var anim: ValueAnimator? = null
    /**
     * Does nothing when the menu has no onItemClick set.
     */
    val itemClick: (View) -> Unit = { menu.onItemClick?.invoke(menuItem.itemId) }
    val label = AppCompatTextView(menu.context).apply {
        text = menuItem.title
        setTextColor(menu.color(R.color.fab_label_color))
        textSize = 14f
        setOnClickListener { itemClick(it) }
    }

    val fab = FloatingActionButton(menu.context).apply {
        isForceDarkAllowedCompat = false
        size = FloatingActionButton.SIZE_MINI
        backgroundTintList = ColorStateList.valueOf(menu.color(R.color.small_fab_tint))
        imageTintList = ColorStateList.valueOf(menu.color(R.color.blue_1))
        setImageDrawable(menuItem.icon)
        setOnClickListener { itemClick(it) }
    }

    /**
     * View контейнер. Содержит View надписи элемента и кнопки
     */
    val container = LinearLayout(menu.context).apply {
        orientation = LinearLayout.HORIZONTAL
        // Children may draw beyond their own bounds, for example while scaled.
        clipChildren = false
        addView(label, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            gravity = Gravity.CENTER_VERTICAL
            // Margin is in raw pixels, not dp.
            setMarginEnd(20)
        })
        addView(fab)
    }

    fun updateState(open: Boolean, animated: Boolean = true) {
        anim?.cancel()
        // Starts from the label's current alpha, so a reversal mid-animation continues smoothly,
        // e.g. closing at alpha 0.6 animates from 0.6 to 0.
        anim = ValueAnimator.ofFloat(label.alpha, if (open) 1f else 0f).apply {
            addUpdateListener {
                val value = it.animatedValue as Float
                label.alpha = value
                label.scaleX = value
                label.scaleY = value
                fab.alpha = value
                fab.scaleX = value
                fab.scaleY = value
            }
            interpolator = DecelerateInterpolator()
            // Zero duration jumps straight to the end value.
            duration = if (animated) 200L else 0L
            start()
        }
    }
}

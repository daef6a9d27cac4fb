/*
 * Data binding adapters for generic View attributes: activation, background tint and tint mode,
 * size, margins, ConstraintLayout ratio, visibility and grouped single taps. The layout setters
 * compare against the current value and reassign layoutParams only when it differs, because each
 * reassignment requests a new layout.
 */
package com.briletec.databinding

import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.MarginLayoutParamsCompat
import androidx.databinding.BindingAdapter
import com.briletec.ui.utils.setOnGroupSingleTap

@BindingAdapter("bind:activated")
fun setActivated(view: View, activated: Boolean) {
    view.isActivated = activated
}

@BindingAdapter("bind:backgroundTintCompat")
fun setBackgroundTint(view: View, color: Any?) {
    // An Int becomes one color for all states, a ColorStateList is used as is, and anything else,
    // null included, clears the tint.
    view.backgroundTintList = when(color) {
        is Int -> ColorStateList.valueOf(color)
        is ColorStateList -> color
        else -> null
    }
    view.invalidate()
}

@BindingAdapter("bind:backgroundTintModeCompat")
fun setBackgroundTintMode(view: View, mode: PorterDuff.Mode?) {
    view.backgroundTintMode = mode
    view.invalidate()
}

@BindingAdapter("bind:layout_heightCompat")
fun setLayoutHeight(view: View, height: Int) {
    // Compares with the laid-out height, not the one in layoutParams. MATCH_PARENT (-1) and
    // WRAP_CONTENT (-2) never equal a laid-out size, so they are always written.
    if (view.height != height) {
        view.layoutParams = view.layoutParams.apply { this.height = height }
    }
}

@BindingAdapter("bind:layout_widthCompat")
fun setLayoutWidth(view: View, width: Int) {
    if (view.width != width) {
        view.layoutParams = view.layoutParams.apply { this.width = width }
    }
}

@BindingAdapter("bind:layout_marginBottomCompat")
fun setLayoutMarginBottom(view: View, margin: Int) {
    // Params that are not MarginLayoutParams read as margin 0, so a requested 0 skips the write.
    // Any other value reaches the cast below, which requires MarginLayoutParams.
    if(view.layoutParams.let { (it as? ViewGroup.MarginLayoutParams)?.bottomMargin }?:0 != margin) {
        view.layoutParams = view.layoutParams.apply { (this as ViewGroup.MarginLayoutParams).bottomMargin = margin }
    }
}

@BindingAdapter("bind:layout_marginEndCompat")
fun setLayoutMarginEnd(view: View, margin: Int) {
    if(view.layoutParams.let { (it as? ViewGroup.MarginLayoutParams)?.let { params -> MarginLayoutParamsCompat.getMarginEnd(params) } }?:0 != margin) {
        view.layoutParams = view.layoutParams.apply { (this as ViewGroup.MarginLayoutParams).marginEnd = margin }
    }
}

@BindingAdapter("bind:layout_marginStartCompat")
fun setLayoutMarginStart(view: View, margin: Int) {
    if(view.layoutParams.let { (it as? ViewGroup.MarginLayoutParams)?.let { params -> MarginLayoutParamsCompat.getMarginStart(params) } }?:0 != margin) {
        view.layoutParams = view.layoutParams.apply { (this as ViewGroup.MarginLayoutParams).marginStart = margin }
    }
}

@BindingAdapter("bind:layout_marginTopCompat")
fun setLayoutMarginTop(view: View, margin: Int) {
    if(view.layoutParams.let { (it as? ViewGroup.MarginLayoutParams)?.topMargin }?:0 != margin) {
        view.layoutParams = view.layoutParams.apply { (this as ViewGroup.MarginLayoutParams).topMargin = margin }
    }
}

@BindingAdapter("bind:layout_dimensionRatioCompat")
fun setConstraintLayoutParams(view: View, ratio: String?) {
    // A view outside a ConstraintLayout yields null here, so a null ratio is skipped. A non-null
    // ratio then requires ConstraintLayout params for the cast.
    if ((view.layoutParams as? ConstraintLayout.LayoutParams)?.dimensionRatio != ratio) {
        view.layoutParams = (view.layoutParams as ConstraintLayout.LayoutParams).apply { dimensionRatio = ratio }
    }
}

@BindingAdapter("bind:visibilityCompat")
fun setVisibility(view: View, visible: Boolean) {
    view.visibility = when(visible) {
        true -> View.VISIBLE
        // INVISIBLE keeps the view's space in the layout, unlike bind:presence below, which uses
        // GONE.
        false -> View.INVISIBLE
    }
}

@BindingAdapter("bind:presence")
fun setPresence(view: View, presence: Boolean) {
    view.visibility = when(presence) {
        true -> View.VISIBLE
        false -> View.GONE
    }
}

@BindingAdapter(value = ["bind:onGroupSingleTap", "bind:groupTapDelay"], requireAll = false)
fun setOnGroupSingleTap(view: View, callback: (() -> Unit)?, groupTapDelay: Long?) {
    // A null callback removes the click listener. groupTapDelay may be left unbound because
    // requireAll is false, and then the overload without a delay is used.
    if (callback == null) {
        view.setOnClickListener(null)
    } else {
        if (groupTapDelay != null) {
            view.setOnGroupSingleTap(groupTapDelay) { callback() }
        } else {
            view.setOnGroupSingleTap { callback() }
        }
    }
}

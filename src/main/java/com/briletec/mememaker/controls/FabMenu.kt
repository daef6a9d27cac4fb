/*
 * Shows a white overlay over its whole area with a vertical column of mini action items built from
 * a menu resource, and ties them to a FloatingActionButton in a CoordinatorLayout through its
 * Behavior. When the Behavior first sees the FAB, it swaps the FAB's icon for a
 * RotateTransformDrawable and sends FAB clicks to onMainFabClick. Each open or close flips isOpen
 * and then calls updateOpenState, which animates the overlay's alpha, the icon's rotation and the
 * item states together. A click on the overlay closes the menu, and the Behavior moves the item
 * column whenever the FAB moves or resizes.
 */
package com.briletec.mememaker.controls

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.view.menu.MenuBuilder
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.briletec.mememaker.R
import com.briletec.ui.utils.addCallbacks
import com.briletec.ui.utils.saveLayerAlphaCompat
import com.briletec.utils.launchUI
import com.briletec.utils.viewScope
import kotlinx.coroutines.Job

@SuppressLint("RestrictedApi")
class FabMenu(context: Context, attrs: AttributeSet?): FrameLayout(context, attrs), CoordinatorLayout.AttachedBehavior {

    private val overlayPaint = Paint().apply { color = Color.WHITE }
    private var updateJob: Job? = null

    class Behavior(val onAttach: (FloatingActionButton) -> Unit): CoordinatorLayout.Behavior<FabMenu>() {

        private var attachedFab: FloatingActionButton? = null
        override fun layoutDependsOn(parent: CoordinatorLayout, child: FabMenu, dependency: View): Boolean {
            return dependency is FloatingActionButton
        }

        // Keeps the item column centered on the FAB and just above it
        override fun onDependentViewChanged(parent: CoordinatorLayout, child: FabMenu, dependency: View): Boolean {
            // The cast holds because layoutDependsOn only accepts FloatingActionButton
            // dependencies.
            dependency as FloatingActionButton

            // changed is true only on the first call, so onAttach runs once per Behavior instance
            // however often the FAB moves.
            val changed = attachedFab == null
            attachedFab = dependency
            if (changed) {
                onAttach(attachedFab!!)
            }

            val p = child.container.layoutParams as ViewGroup.MarginLayoutParams
            val rect = Rect()
            dependency.getGlobalVisibleRect(rect)

            // Example: parent width 1080 and FAB right edge 1040 give 40; a FAB 168 wide and a
            // first item 112 wide add (168-112)/2 = 28, so rightMargin is 68 and the END-aligned
            // items are centered on the FAB.
            p.rightMargin = (parent.width - rect.right) + (dependency.width - child.fabSize) / 2
            // The distance from the FAB's top to the parent's bottom, plus a gap of 40 px, keeps
            // the column just above the FAB.
            p.bottomMargin = (parent.height - rect.top) + 40
            child.container.requestLayout()
            return true
        }
    }

    internal val items = FabItemList(this)
    internal val container = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        clipChildren = false
    }
    var onItemClick: ((Int) -> Unit)? = null
    internal fun color(resId: Int) = ContextCompat.getColor(context, resId)

    private val fabSize: Int
        get() {
            // This is 0 when there are no items or before the first item's FAB has been laid out.
            return items.firstOrNull()?.fab?.width ?: 0
        }

    private var overlayAlpha: Int = 0
        /**
         * The setter invalidates, so each animation frame redraws the overlay at the new alpha.
         */
        private set(value) {
            field = value
            invalidate()
        }

    internal val closeIcon: Drawable
    internal val menu: MenuBuilder
    var isOpen: Boolean = false
        internal set

    private var animator: ValueAnimator? = null
    internal var fab: FloatingActionButton? = null
    internal var iconDrawable: RotateTransformDrawable? = null

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.FabMenu)
        // -1 marks an attribute that is absent; no menu is inflated and the default close icon is
        // used.
        val menuId = a.getResourceId(R.styleable.FabMenu_menu, -1)
        val closeIconId = a.getResourceId(R.styleable.FabMenu_openStateDrawable, -1)

        a.recycle()

        closeIcon = if (closeIconId != -1) drawable(closeIconId) else drawable(R.drawable.ic_close)
        menu = MenuBuilder(context)

        if (menuId != -1) MenuInflater(context).inflate(menuId, menu)

        val p = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
            gravity = Gravity.END or Gravity.BOTTOM
        }
        addView(container, p)

        clipChildren = false


        // Each add goes through FabItemList, which also puts the item's view into container, so
        // the column follows menu order.
        for (i in 0 until menu.size()) {
            val item = menu.getItem(i)
            items.add(FabMenuItem(this@FabMenu, item))
        }

        elevation = 4f
        // While closed the menu is invisible and not clickable, so touches pass through to the
        // views beneath it.
        isClickable = isOpen
        visibility = View.INVISIBLE
        setOnClickListener {
            isOpen = false
            updateOpenState()
        }
    }

    internal fun onMainFabClick() {
        isOpen = !isOpen
        updateOpenState()
    }

    private fun drawable(id: Int) = ContextCompat.getDrawable(context, id)!!

    internal fun updateOpenState(withAnim: Boolean = true) {
        // On open the menu is shown at once; on close it stays visible until the fade-out ends.
        if (isOpen) visibility = View.VISIBLE

        // The new animator starts from the current overlayAlpha, so reversing mid-fade continues
        // from the present value; open targets 0.95*255 = 242.
        animator?.cancel()
        // Overlay fades to 95% opacity when open
        animator = ValueAnimator.ofInt(overlayAlpha, ((if (isOpen) 0.95 else 0.0) * 255).toInt()).apply {
            addUpdateListener {
                overlayAlpha = it.animatedValue as Int
            }

            // A duration of 0 jumps straight to the target alpha.
            duration = if (withAnim) 200 else 0
            interpolator = DecelerateInterpolator()

            // isOpen is checked again so that a menu reopened before this callback runs is not
            // hidden.
            if (!isOpen) addCallbacks(onEnd = {
                if (!this@FabMenu.isOpen) visibility = View.INVISIBLE
            })
        }
        animator?.start()
        invalidate()

        isClickable = isOpen

        iconDrawable?.start(isOpen, if (withAnim) 200L else 0L)

        // The previous item update is cancelled, so only the latest open state is applied to the
        // items.
        updateJob?.cancel()
        updateJob = launchUI(viewScope) { updateItemStates(this@FabMenu, withAnim) }
    }

    override fun dispatchDraw(canvas: Canvas) {

        // The overlay is drawn in its own alpha layer and restored before the children are drawn,
        // so the items sit on top at full opacity.
        val save = canvas.save()
        try {
            canvas.saveLayerAlphaCompat(overlayAlpha)

            canvas.drawRect(0f, 0f, canvas.width.toFloat(), canvas.height.toFloat(), overlayPaint)

        } finally {
            canvas.restoreToCount(save)
        }

        super.dispatchDraw(canvas)
    }

    override fun getBehavior() = Behavior {
        fab = it
        // If the FAB has no drawable, iconDrawable stays null and updateOpenState skips the icon
        // animation.
        it.drawable?.let {
            iconDrawable = RotateTransformDrawable(it, closeIcon)
            fab!!.setImageDrawable(iconDrawable)
        }

        fab!!.setOnClickListener { onMainFabClick() }
    }
}

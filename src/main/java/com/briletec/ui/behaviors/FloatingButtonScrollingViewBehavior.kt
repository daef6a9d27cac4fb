/*
 * Slides a FloatingActionButton out of view and back by animating its bottom margin as nested
 * content scrolls inside a CoordinatorLayout. The button is captured as the target on layout or on
 * the first scroll. Until then, state requests are only recorded, and they are applied without
 * animation once the target is set. applyState fixes the start and end margins that the shared
 * ValueAnimator's update listener blends between. The show flag is saved to and restored from a
 * Bundle under KEY_SHOW.
 */
package com.briletec.ui.behaviors

import android.animation.ValueAnimator
import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import com.google.android.material.floatingactionbutton.FloatingActionButton

class FloatingButtonScrollingViewBehavior : FloatingActionButton.Behavior {
    companion object {
        const val KEY_SHOW = "com.briletec.behaviors.FloatingButtonScrollingViewBehavior.show"

    }

    /**
     * Set by onLayoutChild or onNestedScroll; until then state changes are only kept in shown.
     */
    private lateinit var target: View
    /**
     * When true, nested scrolls stop changing the state, but setState still works.
     */
    var isLockScroll = false
    var changeStateCallback: ((isShowing: Boolean) -> Unit)? = null
    /**
     * Margins the animator moves between; applyState writes both before each run.
     */
    private var startMargin = -1
    private var endMargin = -1
    private var shown = true
    /**
     * Int.MAX_VALUE means the button's resting bottom margin hasn't been captured yet.
     */
    private var shownMargin = Int.MAX_VALUE
    /**
     * Lets the update listener skip frames whose fraction equals the previous one.
     */
    private var lastAnimatedValue = -1f

    private val animator = ValueAnimator.ofFloat(0f, 1f).apply {
        duration = 300
        interpolator = FastOutSlowInInterpolator()

        // Each frame blends linearly from startMargin to endMargin; at 0.5 between 16 and -56 the
        // margin is -20.
        addUpdateListener {
            if (!this@FloatingButtonScrollingViewBehavior::target.isInitialized) return@addUpdateListener
            val targetLocal = this@FloatingButtonScrollingViewBehavior.target
            val value = it.animatedValue as Float

            if (value == lastAnimatedValue) return@addUpdateListener

            lastAnimatedValue = value

            (targetLocal.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin =
                (value * endMargin + (1 - value) * startMargin).toInt()
            targetLocal.requestLayout()
        }
    }

    constructor() : super()

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    private fun setTarget(value: View) {
        val first = !this::target.isInitialized
        target = value
        // On the first target, applies any state remembered before layout without animation.
        if (first) applyState(shown, false)
    }

    /**
     * Accepts every nested scroll on any axis, so onNestedScroll is always reached.
     */
    override fun onStartNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: FloatingActionButton,
        directTargetChild: View,
        target: View,
        axes: Int,
        type: Int
    ) = true

    fun getState() = shown

    fun setState(show: Boolean) {
        setState(show, true)
    }

    /**
     * The new state is stored even without a target so setTarget can apply it later; the callback
     * fires only once a target exists.
     */
    private fun setState(show: Boolean, anim: Boolean) {
        if (shown == show) return

        shown = show

        if (!this::target.isInitialized) return

        changeStateCallback?.invoke(show)
        applyState(show, anim)
    }

    /**
     * Moves the bottom margin to the captured resting margin or to minus the button height,
     * pushing it down by its full height; with height 56 and margin 16, hiding goes from 16 to
     * -56.
     */
    private fun applyState(show: Boolean, anim: Boolean) {
        // Before layout the height is unknown, so the margin is re-read and the call retried in a
        // posted runnable, repeating while the height stays zero.
        if (target.height <= 0) {
            target.post {
                shownMargin = (target.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin
                // Applies the deferred margin change now that the button has been laid out.
                applyState(show, anim)
            }
            return
        }

        if (shownMargin == Int.MAX_VALUE) {
            shownMargin = (target.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin
        }

        val params = target.layoutParams as ViewGroup.MarginLayoutParams
        // Starting from the current margin lets a reversed run continue from where an interrupted
        // one stopped instead of jumping.
        startMargin = params.bottomMargin
        endMargin = if (show) shownMargin else -target.height

        if (!anim) {
            params.bottomMargin = endMargin
            target.requestLayout()
        } else {
            // The update listener reads startMargin and endMargin, so this run uses the values
            // just set.
            animator.start()
        }

    }

    override fun onLayoutChild(parent: CoordinatorLayout, child: FloatingActionButton, layoutDirection: Int): Boolean {
        setTarget(child)
        return super.onLayoutChild(parent, child, layoutDirection)
    }

    override fun onNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: FloatingActionButton,
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        type: Int,
        consumed: IntArray
    ) {
        super.onNestedScroll(
            coordinatorLayout,
            child,
            target,
            dxConsumed,
            dyConsumed,
            dxUnconsumed,
            dyUnconsumed,
            type,
            consumed
        )
        // A locked behavior still forwards the scroll to super but ignores it here.
        if (isLockScroll) return

        // Positive dyConsumed hides the button, negative shows it, and zero leaves it unchanged.
        if (dyConsumed != 0) {
            // Captures the child in case a scroll arrives before onLayoutChild.
            setTarget(child)
            setState(dyConsumed < 0, true)
        }
    }

    override fun onRestoreInstanceState(parent: CoordinatorLayout, child: FloatingActionButton, state: Parcelable) {
        // Posted to the child and applied without animation; a state that isn't a Bundle is
        // ignored.
        child.post {
            (state as? Bundle)?.let { setState(it.getBoolean(KEY_SHOW), false) }
        }
    }

    /**
     * Only the show flag is saved, under KEY_SHOW.
     */
    override fun onSaveInstanceState(parent: CoordinatorLayout, child: FloatingActionButton): Bundle {
        val bundle = Bundle()
        bundle.putBoolean(KEY_SHOW, getState())
        return bundle
    }
}

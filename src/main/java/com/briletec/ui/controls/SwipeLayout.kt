/*
 * Frame layout for swipeable rows. A GestureDetector sees touches both while intercepting and in
 * onTouchEvent, and a mostly horizontal fling calls open or close. animateTo animates the swipe
 * view's end margin from its current value to the action view's width, or back to zero.
 * setSwipeMargins applies each step as matching start and end margins. Only one animation runs at
 * a time: a new one cancels the old. isOpened records the target state as soon as an animation
 * begins.
 */
package com.briletec.ui.controls

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.briletec.ui.R
import kotlin.math.abs

/**
 * A row whose swipeView slides aside to uncover its actionView: a horizontal fling opens or closes
 * it. Both children are named by id with the actionView and swipeView attributes.
 */
class SwipeLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val actionViewId: Int
    private val swipeViewId: Int

    init {
        // A missing attribute leaves NO_ID, and findViewById then returns null, so the getters
        // give null.
        val a = context.obtainStyledAttributes(attrs, R.styleable.SwipeLayout, defStyleAttr, 0)
        actionViewId = a.getResourceId(R.styleable.SwipeLayout_actionView, View.NO_ID)
        swipeViewId = a.getResourceId(R.styleable.SwipeLayout_swipeView, View.NO_ID)
        // The typed array must be recycled once read.
        a.recycle()
    }

    /**
     * Looked up on every read, so children added or replaced later are found.
     */
    val actionView: View? get() = findViewById(actionViewId)
    val swipeView: View? get() = findViewById(swipeViewId)

    var isOpened = false
        private set

    private var animator: ValueAnimator? = null

    private val detector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        // Returning true on down keeps the detector receiving the rest of the gesture, which fling
        // detection needs.
        override fun onDown(e: MotionEvent) = true

        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            // Mostly vertical flings are left to other handlers.
            if (abs(velocityX) < abs(velocityY)) return false
            // A fling towards the start opens the row, towards the end closes it.
            if ((velocityX < 0) != (layoutDirection == LAYOUT_DIRECTION_RTL)) open() else close()
            return true
        }
    })

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // The detector sees every event, but its result is ignored here, so interception stays
        // with super and children keep their taps.
        detector.onTouchEvent(ev)
        return super.onInterceptTouchEvent(ev)
    }

    /**
     * The detector decides first. When it returns false, for example on a vertical fling, the
     * default frame layout handling runs.
     */
    override fun onTouchEvent(event: MotionEvent) = detector.onTouchEvent(event) || super.onTouchEvent(event)

    fun open() = animateTo(true)

    fun close() = animateTo(false)

    private fun animateTo(opened: Boolean) {
        // Nothing happens without a swipe view that has margin layout params.
        val view = swipeView ?: return
        val params = view.layoutParams as? MarginLayoutParams ?: return
        // A call for the current state with no animation running is skipped. While an animation
        // runs, even the same target restarts from the current margin.
        if (isOpened == opened && animator == null) return
        isOpened = opened
        animator?.cancel()
        // The open margin is the action view's width, or 0 when there is no action view or it has
        // not been laid out.
        val width = actionView?.width?.toFloat() ?: 0f
        // Starting from the current margin lets a reversal in mid-animation continue from where
        // the view is.
        val start = params.marginEnd.toFloat()
        animator = ValueAnimator.ofFloat(0f, 1f).apply {
            // The animator's fraction from 0 to 1 goes to a SwipeMarginUpdater built with the
            // start and target margins and this layout.
            val update = SwipeMarginUpdater(start, if (opened) width else 0f, this@SwipeLayout, params)
            addUpdateListener { update(it.animatedValue as Float) }
            // Clearing the field lets the check above skip repeated calls again. A cancel also
            // reaches onAnimationEnd, so the field is cleared then too.
            doOnEndOnce { animator = null }
            start()
        }
    }

    /**
     * Runs block on every end of the animator. These animators do not repeat, so that is once per
     * animation.
     */
    private fun ValueAnimator.doOnEndOnce(block: () -> Unit) = addListener(object : android.animation.AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: android.animation.Animator) = block()
    })

    /**
     * Moves the view towards the start by margin pixels, keeping its width.
     */
    fun setSwipeMargins(view: View?, params: ViewGroup.MarginLayoutParams, margin: Int) {
        // Equal and opposite margins shift the view without changing its width: margin 120 sets
        // end to 120 and start to -120.
        params.marginEnd = margin
        params.marginStart = -margin
        // Reassigning layoutParams requests a new layout, so the margins take effect.
        view?.layoutParams = params
    }
}

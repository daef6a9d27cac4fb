/*
 * Wraps Android and Material listener interfaces in helpers that take optional lambdas, so callers
 * supply only the events they need. Each helper builds an anonymous listener whose methods forward
 * to the matching lambda and do nothing when it is null. Methods that must return a Boolean fall
 * back to a fixed value, or to a base implementation, when their lambda is missing. Most helpers
 * register the listener on the receiver with also and return it for later removal, while the
 * drawable, gesture and scale factories return an unattached object.
 */
package com.briletec.ui.utils

import android.animation.Animator
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * Named like a constructor but a plain factory: the returned callback is not attached to any
 * drawable, and a null lambda turns that event into a no-op.
 */
fun DrawableCallback(
    onScheduled: ((Drawable, Runnable, Long) -> Unit)? = null,
    onUnscheduled: ((Drawable, Runnable) -> Unit)? = null,
    onInvalidated: ((Drawable) -> Unit)? = null
) = object : Drawable.Callback {
    override fun scheduleDrawable(who: Drawable, what: Runnable, whenAt: Long) {
        onScheduled?.invoke(who, what, whenAt)
    }

    override fun unscheduleDrawable(who: Drawable, what: Runnable) {
        onUnscheduled?.invoke(who, what)
    }

    override fun invalidateDrawable(who: Drawable) {
        onInvalidated?.invoke(who)
    }
}

/**
 * Registers through addBottomSheetCallback and yields that call's result, not the callback object,
 * so the caller keeps no reference to pass to removeBottomSheetCallback later.
 */
fun BottomSheetBehavior<*>.addCallback(
    onSlide: ((bottomSheet: View, slideOffset: Float) -> Unit)? = null,
    onStateChanged: ((bottomSheet: View, newState: Int) -> Unit)? = null
) = addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        onSlide?.invoke(bottomSheet, slideOffset)
    }

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        onStateChanged?.invoke(bottomSheet, newState)
    }
})

/**
 * Returns the registered listener; keep it to pass to removeListener, since the lambdas alone
 * cannot identify it.
 */
fun Animator.addCallbacks(
    onStart: ((animation: Animator) -> Unit)? = null,
    onEnd: ((animation: Animator) -> Unit)? = null,
    onCancel: ((animation: Animator) -> Unit)? = null,
    onRepeat: ((animation: Animator) -> Unit)? = null,
) = object : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        onStart?.invoke(animation)
    }

    override fun onAnimationEnd(animation: Animator) {
        onEnd?.invoke(animation)
    }

    override fun onAnimationCancel(animation: Animator) {
        onCancel?.invoke(animation)
    }

    override fun onAnimationRepeat(animation: Animator) {
        onRepeat?.invoke(animation)
    }
}.also(::addListener)

/**
 * Unlike the other helpers the lambda is required and only page selection is forwarded, so scroll
 * callbacks keep the base class behaviour; the returned object is what
 * unregisterOnPageChangeCallback expects.
 */
fun ViewPager2.addOnPageChangeCallback(
    onPageSelected: (position: Int) -> Unit
) = object : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        onPageSelected.invoke(position)
    }
}.also(::registerOnPageChangeCallback)

@Suppress("DEPRECATION")
fun ViewPager.addOnPageChangeCallbacks(
    onPageSelected: ((position: Int) -> Unit)? = null,
    onScrolled: ((position: Int, offset: Float, offsetPixels: Int) -> Unit)? = null,
    onScrollStateChanged: ((state: Int) -> Unit)? = null
) = object : ViewPager.OnPageChangeListener {
    override fun onPageSelected(position: Int) {
        onPageSelected?.invoke(position)
    }

    override fun onPageScrolled(position: Int, offset: Float, offsetPixels: Int) {
        onScrolled?.invoke(position, offset, offsetPixels)
    }

    override fun onPageScrollStateChanged(state: Int) {
        onScrollStateChanged?.invoke(state)
    }
}.also(::addOnPageChangeListener)

/**
 * Moving from bounds (0,0,100,200) to (10,0,110,200) gives width 100 and height 200 both times and
 * is skipped, while growing to (0,0,100,250) calls callback(100, 200, 100, 250).
 */
fun View.addOnSizeChangedCallback(
    callback: (oldWidth: Int, oldHeight: Int, newWidth: Int, newHeight: Int) -> Unit
) = View.OnLayoutChangeListener { _, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
    val prevWidth = oldRight - oldLeft
    val prevHeight = oldBottom - oldTop
    val newWidth = right - left
    val newHeight = bottom - top
    // Only report real size changes, not plain relayouts
    if (prevWidth != newWidth || prevHeight != newHeight)
        callback(prevWidth, prevHeight, newWidth, newHeight)
}.also(::addOnLayoutChangeListener)

/**
 * Returns the watcher so it can be handed to removeTextChangedListener; only onTextChanged
 * receives a nullable sequence.
 */
fun TextView.addTextChangedCallbacks(
    beforeTextChanged: ((s: CharSequence, start: Int, count: Int, after: Int) -> Unit)? = null,
    onTextChanged: ((s: CharSequence?, start: Int, before: Int, count: Int) -> Unit)? = null,
    afterTextChanged: ((s: Editable) -> Unit)? = null
) = object : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        beforeTextChanged?.invoke(s, start, count, after)
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        onTextChanged?.invoke(s, start, before, count)
    }

    override fun afterTextChanged(s: Editable) {
        afterTextChanged?.invoke(s)
    }
}.also(::addTextChangedListener)

/**
 * Builds an unregistered listener for a gesture detector to use; each Boolean event reports false,
 * meaning not consumed, when its lambda is absent.
 */
fun gestureCallback(
    onDown: ((e: MotionEvent?) -> Boolean)? = null,
    onShowPress: ((e: MotionEvent?) -> Unit)? = null,
    onSingleTapUp: ((e: MotionEvent?) -> Boolean)? = null,
    onScroll: ((e1: MotionEvent?, e2: MotionEvent?, distanceX: Float, distanceY: Float) -> Boolean)? = null,
    onLongPress: ((e: MotionEvent?) -> Unit)? = null,
    onFling: ((e1: MotionEvent?, e2: MotionEvent?, velocityX: Float, velocityY: Float) -> Boolean)? = null
) = object : OnGestureListenerEx{
    override fun onDown(e: MotionEvent?): Boolean {
        return onDown?.invoke(e) ?: false
    }

    override fun onShowPress(e: MotionEvent?) {
        onShowPress?.invoke(e)
    }

    override fun onSingleTapUp(e: MotionEvent?): Boolean {
        return onSingleTapUp?.invoke(e) ?: false
    }

    override fun onScroll(
        e1: MotionEvent?,
        e2: MotionEvent?,
        distanceX: Float,
        distanceY: Float
    ): Boolean {
        return onScroll?.invoke(e1, e2, distanceX, distanceY) ?: false
    }

    override fun onLongPress(e: MotionEvent?) {
        onLongPress?.invoke(e)
    }

    override fun onFling(
        e1: MotionEvent?,
        e2: MotionEvent?,
        velocityX: Float,
        velocityY: Float
    ): Boolean {
        return onFling?.invoke(e1, e2, velocityX, velocityY) ?: false
    }
}

/**
 * Replaces any callback already set on the drawable, such as the view it belongs to, with one that
 * only forwards invalidation, so schedule and unschedule requests are then dropped.
 */
fun Drawable.onInvalidate(block: (Drawable) -> Unit) {
    callback = DrawableCallback(onInvalidated = block)
}

/**
 * A missing lambda defers to the OnScaleGestureListenerEx method of the same name rather than to a
 * fixed value.
 */
fun scaleGestureCallback(
    onScale: ((detector: ScaleGestureDetector?) -> Boolean)? = null,
    onScaleBegin: ((detector: ScaleGestureDetector?) -> Boolean)? = null,
    onScaleEnd: ((detector: ScaleGestureDetector?) -> Unit)? = null
) = object : OnScaleGestureListenerEx() {
    override fun onScale(detector: ScaleGestureDetector?): Boolean {
        return onScale?.invoke(detector) ?: super.onScale(detector)
    }

    override fun onScaleBegin(detector: ScaleGestureDetector?): Boolean {
        return onScaleBegin?.invoke(detector) ?: super.onScaleBegin(detector)
    }

    override fun onScaleEnd(detector: ScaleGestureDetector?) {
        // invoke returns a non-null Unit here, so the elvis branch runs super only when no lambda
        // was given; a supplied lambda fully replaces the base behaviour.
        onScaleEnd?.invoke(detector) ?: super.onScaleEnd(detector)
    }
}

/**
 * A missing lambda returns true, which lets the action view expand or collapse; a lambda returning
 * false blocks it.
 */
fun MenuItem.setOnActionExpandCallbacks(
    onExpand: ((MenuItem) -> Boolean)? = null,
    onCollapse: ((MenuItem) -> Boolean)? = null
) = object : MenuItem.OnActionExpandListener{
    override fun onMenuItemActionExpand(item: MenuItem): Boolean {
        return onExpand?.invoke(item) ?: true
    }

    override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
        return onCollapse?.invoke(item) ?: true
    }
}.also(::setOnActionExpandListener)

/**
 * A missing lambda returns false, leaving SearchView to perform its default handling of the
 * submitted or changed query.
 */
fun SearchView.setOnQueryTextCallbacks(
    onSubmit: ((String?) -> Boolean)? = null,
    onChange: ((String?) -> Boolean)? = null
) = object : SearchView.OnQueryTextListener {

    override fun onQueryTextSubmit(query: String?): Boolean {
        return onSubmit?.invoke(query) ?: false
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        return onChange?.invoke(newText) ?: false
    }
}.also(::setOnQueryTextListener)

/*
 * Extends ViewPager but ignores all touch input, so pages change only from code. Pages are drawn
 * with a fade-slide page transformer, and the overscroll effect is turned off. Both constructors
 * run the same setup.
 */
package com.briletec.mememaker.controls

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class ViewPagerVertical : ViewPager {

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    private fun init() {
        // Passing true makes the pager draw its pages in reverse order.
        setPageTransformer(true, FadeSlidePageTransformer())
        overScrollMode = OVER_SCROLL_NEVER
    }

    // Touch handling is disabled; paging is driven programmatically
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return false
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return false
    }

    private fun swapXY(ev: MotionEvent): MotionEvent {
        val width = width.toFloat()
        val height = height.toFloat()

        val newX = ev.y / height * width
        val newY = ev.x / width * height
        ev.setLocation(newX, newY)
        return ev
    }
}

/*
 * Interpolates linearly from the start margin to the end margin by progress, rounds the result and
 * applies it to the swipe view; start 10, end 30 and progress 0.25 give 15.
 */
package com.briletec.ui.controls

import android.view.ViewGroup
import kotlin.math.roundToInt

internal class SwipeMarginUpdater(
    private val startMargin: Float,
    private val endMargin: Float,
    private val layout: SwipeLayout,
    private val params: ViewGroup.MarginLayoutParams
) : (Float) -> Unit {
    override fun invoke(progress: Float) {
        val margin = (startMargin * (1 - progress) + endMargin * progress).roundToInt()
        layout.setSwipeMargins(layout.swipeView, params, margin)
    }
}

/*
 * Adds a rotation reading to the scale detector: multi-pointer events record the offset between
 * the first two pointers, and degree compares the previous and current span angles.
 */
package com.briletec.mememaker.controls.layer

import android.content.Context
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import kotlin.math.PI
import kotlin.math.acos

class WithRotateScaleGestureDetector(context: Context, listener: ScaleGestureDetector.OnScaleGestureListener) : ScaleGestureDetector(context, listener) {

    /**
     * Stays null until a two-pointer event, which keeps degree at 0.
     */
    private var pointerDelta: Pair<Float, Float>? = null

    // Change of the span angle between the previous and the current event, in degrees
    val degree
        get() = if (pointerDelta == null) {
            0f
        } else {
            // Offsets of equal sign use the x span, otherwise the y span; e.g. a spanX of 3 over a
            // span of 5 gives acos(0.6) ≈ 53.13 degrees.
            val lastAngle = (acos((if (Math.signum(pointerDelta!!.first) * Math.signum(pointerDelta!!.second) >= 0) previousSpanX else previousSpanY) / previousSpan) * 180 / PI).toFloat()
            val currentAngle = (acos((if (Math.signum(pointerDelta!!.first) * Math.signum(pointerDelta!!.second) >= 0) currentSpanX else currentSpanY) / currentSpan) * 180 / PI).toFloat()
            (currentAngle - lastAngle)
        }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.pointerCount > 1) {
            pointerDelta = event.getX(0) - event.getX(1) to event.getY(0) - event.getY(1)
        }
        return super.onTouchEvent(event)
    }
}

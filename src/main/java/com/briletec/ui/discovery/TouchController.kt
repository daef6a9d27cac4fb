/*
 * Turns touch events into callbacks. DOWN stores the raw start point, and each MOVE converts the
 * drag towards the center into a fraction reported through onMove. UP or CANCEL then ends the
 * gesture as a tap outside, a tap on the target, or a cancel. The down point and the tap flag
 * carry state between events, so a DOWN must come before its MOVEs and UP.
 */
package com.briletec.ui.discovery

import android.graphics.PointF
import android.view.MotionEvent
import com.briletec.utils.dot
import com.briletec.utils.minus
import com.briletec.utils.normalizeSelf
import kotlin.math.min

internal class TouchController(val center: PointF,
                               val outerCenter: PointF,
                               val outerRadius: Float,
                               val innerRadius: Float,
                               val onMove: (fraction : Float) -> Unit,
                               val onCancel: () -> Unit,
                               val onTapOutside: () -> Unit,
                               val onTapTarget: () -> Unit) {
  private fun getRawPoint(event: MotionEvent): PointF = PointF(event.rawX, event.rawY)

  /**
   * Until the first DOWN this is (0, 0), so a MOVE without a DOWN measures from the origin.
   */
  private var rawDownPoint = PointF()

  /**
   * Reset to true at the end of every gesture.
   */
  private var isTapCandidate = true

  /**
   * Starts at 1, and the min keeps it from ever rising above 1.
   */
  var fraction = 1.0f
    private set

  fun handleTouchEvent(event: MotionEvent) {
    when (event.action) {
      MotionEvent.ACTION_DOWN -> {
        rawDownPoint = getRawPoint(event)
      }
      MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
        // CANCEL, or an UP after a long drag, always ends in onCancel.
        val notCanceled = if (event.action == MotionEvent.ACTION_UP && isTapCandidate) {
          // The outside check runs first; an UP between innerRadius and the outer circle counts as
          // neither tap and is cancelled.
          if ((getRawPoint(event) - outerCenter).length() > outerRadius) {
            onTapOutside()
            true
          } else if ((getRawPoint(event) - center).length() < innerRadius) {
            onTapTarget()
            true
          } else false
        } else false
        isTapCandidate = true
        if (!notCanceled) onCancel()
      }
      MotionEvent.ACTION_MOVE -> {
        // Progress is the drag distance projected onto the direction from the down point towards the center
        val direction = (center - rawDownPoint).also(PointF::normalizeSelf)
        val delta = getRawPoint(event) - rawDownPoint
        // Example: with outerRadius 100 and a projection of 30, the fraction is 0.7. Dragging away
        // from the center gives a negative projection, which is clamped to 0, so the fraction
        // stays 1.
        fraction = min(1.0f - Math.max(direction dot delta, 0.0f) / outerRadius, 1.0f)
        onMove(fraction)
        // A drag longer than 200 px no longer counts as a tap
        if (delta.length() > 200.0f) isTapCandidate = false
      }
    }
  }
}

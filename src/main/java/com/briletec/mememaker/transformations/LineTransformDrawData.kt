/*
 * Draws a straight line with the given paint, and skips it if any coordinate is negative.
 */
package com.briletec.mememaker.transformations

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF

class LineTransformDrawData(
    val pointStart: PointF,
    val pointEnd: PointF,
    val paint: Paint
) : TransformDrawData {
    override fun draw(canvas: Canvas) = canvas.run {
        if (pointStart.x < 0 || pointStart.y < 0 || pointEnd.x < 0 || pointEnd.y < 0) return

        drawLine(pointStart.x, pointStart.y, pointEnd.x, pointEnd.y, paint)
    }
}

/*
 * Either fills a given path, or draws an ellipse whose radii are pointOffset's distance from
 * pointCenter on each axis.
 */
package com.briletec.mememaker.transformations

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import kotlin.math.absoluteValue

class OvalTransformDrawData(
    val pointCenter: PointF,
    val pointOffset: PointF,
    val paint: Paint,
    val path: Path? = null
) : TransformDrawData {
    override fun draw(canvas: Canvas) = canvas.run {

        path?.run {
            // The path branch forces the shared paint to FILL and returns before the coordinate
            // check.
            paint.style = Paint.Style.FILL
            drawPath(this, paint)

            return@draw
        }

        if (pointCenter.x < 0 || pointCenter.y < 0 || pointOffset.x < 0 || pointOffset.y < 0) return

        val offsetRx = (pointCenter.x - pointOffset.x).absoluteValue
        val offsetRy = (pointCenter.y - pointOffset.y).absoluteValue
        // The bounds are inset by half the stroke so the stroke lies inside the radii. Example:
        // center (100,100), offset (150,130) and stroke 10 give rx 50, ry 30 and a rect of
        // 55,75,145,125.
        val strokeOffset = paint.strokeWidth / 2

        drawOval(
            pointCenter.x - offsetRx + strokeOffset,
            pointCenter.y - offsetRy + strokeOffset,
            pointCenter.x + offsetRx - strokeOffset,
            pointCenter.y + offsetRy - strokeOffset,
            paint
        )
    }
}

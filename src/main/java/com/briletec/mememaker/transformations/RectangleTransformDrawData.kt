/*
 * Draws one rectangle onto a Canvas, either by filling a prepared path or by building a rectangle
 * from a centre point and a corner point. The result is rotated about pointCenter, and the canvas
 * is rotated back afterwards.
 */
package com.briletec.mememaker.transformations

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import kotlin.math.abs

class RectangleTransformDrawData(
        val pointCenter: PointF,
        val pointOffset: PointF,
        val rotate: Float,
        val paint: Paint,
        val path: Path? = null
) : TransformDrawData {
    override fun draw(canvas: Canvas) {
        val angleInDegrees = rotate
        if (path != null) {
            // The canvas is rotated about pointCenter instead of the path being transformed, and
            // the matching negative rotation below undoes it; a zero angle skips both calls.
            if (angleInDegrees != 0f) {
                canvas.rotate(angleInDegrees, pointCenter.x, pointCenter.y)
            }
            // This sets the style on the Paint object that was passed in, so it stays FILL for any
            // other drawing that shares this paint.
            paint.style = Paint.Style.FILL
            canvas.drawPath(path, paint)
            if (angleInDegrees != 0f) {
                // Rotates back about pointCenter, so the canvas ends up unrotated.
                canvas.rotate(-angleInDegrees, pointCenter.x, pointCenter.y)
            }
        } else {
            // If any coordinate of either point is negative, nothing is drawn and the canvas is
            // not rotated.
            if (pointCenter.x < 0 || pointCenter.y < 0 || pointOffset.x < 0 || pointOffset.y < 0) return
            if (angleInDegrees != 0f) {
                canvas.rotate(angleInDegrees, pointCenter.x, pointCenter.y)
            }
            // pointOffset acts as a corner, so the half sizes are its distances from the centre;
            // for example, centre (100,100) and offset (150,80) give a half width of 50 and a half
            // height of 20.
            val widthHalf = abs(pointCenter.x - pointOffset.x)
            val heightHalf = abs(pointCenter.y - pointOffset.y)
            val halfStrokeWidth = paint.strokeWidth / 2
            // Each edge is moved inward by half the stroke width, so the stroke stays inside the
            // box; with a stroke of 10, the example above draws (55,85) to (145,115).
            canvas.drawRect(pointCenter.x - widthHalf + halfStrokeWidth,
                    pointCenter.y - heightHalf + halfStrokeWidth,
                    pointCenter.x + widthHalf - halfStrokeWidth,
                    pointCenter.y + heightHalf - halfStrokeWidth,
                    this.paint)
            if (angleInDegrees != 0f) {
                canvas.rotate(-angleInDegrees, pointCenter.x, pointCenter.y)
            }
        }
    }
}

/*
 * Draws a triangle with its tip pointing up onto a Canvas, either by filling a prepared path or by
 * building three lines from a centre and an offset point. The distance between the two points is
 * the radius of a circle; the corners sit at the top of that circle and at -150° and -30°.
 * getPoint turns each angle into a canvas point. The whole shape is rotated about pointCenter, and
 * the canvas is rotated back afterwards.
 */
package com.briletec.mememaker.transformations

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import com.briletec.utils.toRadians
import kotlin.math.cos
import kotlin.math.sin

class TriangleTransformDrawData(
        val pointCenter: PointF,
        val pointOffset: PointF,
        val rotate: Float,
        val paint: Paint,
        val path: Path? = null
) : TransformDrawData {

    override fun draw(canvas: Canvas) {
        val angleInDegrees = rotate
        if (path != null) {
            if (angleInDegrees != 0f) {
                canvas.rotate(angleInDegrees, pointCenter.x, pointCenter.y)
            }
            // This sets the style on the shared Paint object itself, so the change lasts after
            // this call.
            paint.style = Paint.Style.FILL
            canvas.drawPath(path, paint)
            if (angleInDegrees != 0f) {
                canvas.rotate(-angleInDegrees, pointCenter.x, pointCenter.y)
            }
        } else {
            // If any coordinate is negative, nothing is drawn.
            if (pointCenter.x < 0 || pointCenter.y < 0 || pointOffset.x < 0 || pointOffset.y < 0) return
            // Only the distance between the two points matters, not the direction; centre
            // (100,100) and offset (100,40) give a radius of 60.
            val radius = PointF(pointCenter.x - pointOffset.x, pointCenter.y - pointOffset.y).length()

            // The top corner sits straight above the centre because canvas y grows downwards; with
            // the example above, it is at (100,40).
            val pointTriangleTop = PointF(pointCenter.x, pointCenter.y - radius)
            // At -150°, getPoint gives (cx - 0.866r, cy + 0.5r), which is about (48,130) in the
            // example; at -30°, the right corner mirrors it at about (152,130).
            val pointTriangleLeft = getPoint((-150f).toRadians(), radius, pointCenter)
            val pointTriangleRight = getPoint((-30f).toRadians(), radius, pointCenter)

            val strokeWidth = paint.strokeWidth
            val halfStrokeWidth = strokeWidth / 2

            if (angleInDegrees != 0f) {
                canvas.rotate(angleInDegrees, pointCenter.x, pointCenter.y)
            }
            // The ends of the lines are pulled in by the stroke width at the top and by half of it
            // at the base, so the thick stroke stays close to the outline of the circle.
            canvas.drawLine(pointTriangleTop.x, pointTriangleTop.y + strokeWidth, pointTriangleLeft.x + halfStrokeWidth, pointTriangleLeft.y - halfStrokeWidth, this.paint)
            canvas.drawLine(pointTriangleLeft.x + halfStrokeWidth, pointTriangleLeft.y - halfStrokeWidth, pointTriangleRight.x - halfStrokeWidth, pointTriangleRight.y - halfStrokeWidth, this.paint)
            canvas.drawLine(pointTriangleRight.x - halfStrokeWidth, pointTriangleRight.y - halfStrokeWidth, pointTriangleTop.x, pointTriangleTop.y + strokeWidth, this.paint)
            if (angleInDegrees != 0f) {
                canvas.rotate(-angleInDegrees, pointCenter.x, pointCenter.y)
            }
        }

    }

    // Point at the given angle (radians) and distance from startPoint; canvas y grows downwards
    private fun getPoint(angle: Float, length: Float, startPoint: PointF) =
            PointF(
                    startPoint.x + length * cos(angle),
                    startPoint.y - length * sin(angle))
}

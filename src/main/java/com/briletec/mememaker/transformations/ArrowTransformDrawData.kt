/*
 * Draws an arrow as three lines: a shaft from pointStart to pointEnd, and two head strokes at
 * pointEnd. The head strokes are angled 30 degrees to either side of the shaft.
 */
package com.briletec.mememaker.transformations

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF
import androidx.core.graphics.withSave
import com.briletec.utils.div
import com.briletec.utils.minus
import kotlin.math.min

class ArrowTransformDrawData(
    val pointStart: PointF,
    val pointEnd: PointF,
    val paint: Paint
) : TransformDrawData {
    override fun draw(canvas: Canvas) = canvas.run {
        // If any coordinate is negative, the whole arrow is skipped.
        if (pointStart.x < 0 || pointStart.y < 0 || pointEnd.x < 0 || pointEnd.y < 0) return

        val v = pointStart - pointEnd
        val vl = v.length()
        // t points from the end back toward the start, with length min(vl/7, 150); a 700 px shaft
        // gets 100 px head strokes, and a 2100 px shaft is capped at 150.
        val t = v / (vl / min(vl / 7f, 150f))

        drawLine(pointStart.x, pointStart.y, pointEnd.x, pointEnd.y, paint)

        withSave {
            translate(pointEnd.x, pointEnd.y)

            // Turning by -30 and then by +60 gives a net +30, so the two strokes mirror each other
            // around the shaft; withSave undoes the translate and rotations afterwards.
            rotate(-30f)
            drawLine(0f, 0f, t.x, t.y, paint)

            rotate(60f)
            drawLine(0f, 0f, t.x, t.y, paint)
        }
    }
}

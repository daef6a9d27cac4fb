/*
 * Draws a scrim of the given colour over the whole canvas, with a circular hole cut out at
 * outerCenter. tuning scales the paint alpha relative to the colour's own alpha, so a fraction of
 * 0.5 on an alpha of 200 gives 100.
 */
package com.briletec.ui.discovery

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import com.briletec.ui.utils.clipOutPathCompat

class Blackout(val color: Int, outerCenter: PointF) {

    private val paint = Paint().apply { color = this@Blackout.color }
    private val alpha = Color.alpha(color)

    private val clipPath = Path()

    var outerCenter = outerCenter

    /**
     * Only this setter rebuilds the hole, so changing outerCenter alone doesn't move it. The
     * hole's radius is one pixel smaller than the value set.
     */
    var clipRadius: Float = 0f
        set(value) {
            field = value
            clipPath.reset()
            clipPath.addCircle(outerCenter.x, outerCenter.y, field - 1f, Path.Direction.CW)
        }

    fun draw(canvas: Canvas) {
        canvas.save()

        canvas.clipOutPathCompat(clipPath)

        canvas.drawRect(
            0f, 0f,
            canvas.width.toFloat(), canvas.height.toFloat(),
            paint
        )

        canvas.restore()
    }

    fun tuning(fraction: Float) {
        paint.alpha = (fraction * alpha).toInt()
    }
}

/*
 * Fills a path, then optionally erases a smaller copy of it around pointCenter, which leaves an
 * outlined star. strokeWidth acts as the outline's thickness in percent of size.
 */
package com.briletec.mememaker.transformations

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode

class FivePointStarTransformDrawData(
    val pointCenter: PointF,
    val rotate: Float,
    val paint: Paint,
    val path: Path
) : TransformDrawData {
    override fun draw(canvas: Canvas) = canvas.run {
        // The private layer keeps the CLEAR pass from erasing anything drawn earlier;
        // restoreToCount also resets the rotate and scale.
        val checkpoint = saveLayer(null, null)

        // Mutates the shared paint: style stays changed for later users.
        paint.isAntiAlias = true

        if (rotate != 0f)
            rotate(rotate, pointCenter.x, pointCenter.y)
        paint.style = Paint.Style.FILL
        drawPath(path, paint)

        // Float.MAX_VALUE means a solid star; any other width cuts a hole. For example,
        // strokeWidth 10 scales the inner copy to 0.9.
        if (paint.strokeWidth != Float.MAX_VALUE) {

            scale(
                1f - paint.strokeWidth / 100f,
                1f - paint.strokeWidth / 100f,
                pointCenter.x,
                pointCenter.y
            )

            val previousXfermode = paint.xfermode
            paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
            drawPath(path, paint)
            // The xfermode is restored, but the style set above and antiAlias stay on the paint.
            paint.xfermode = previousXfermode
        }
        if (rotate != 0f)
            rotate(-rotate, pointCenter.x, pointCenter.y)

        restoreToCount(checkpoint)
    }
}

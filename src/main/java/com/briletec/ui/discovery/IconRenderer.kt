/*
 * Draws an optional icon centred on center by shifting the canvas by half the icon's bounds.
 * tuning maps a fraction from 0 to 1 onto alpha 0 to 255.
 */
package com.briletec.ui.discovery

import android.graphics.Canvas
import android.graphics.PointF
import android.graphics.drawable.Drawable

class IconRenderer(val center: PointF, val icon: Drawable?) {

    fun draw(canvas: Canvas) {
        icon?.let { icon ->
            canvas.save()
            canvas.translate(
                center.x - icon.bounds.width() / 2,
                center.y - icon.bounds.height() / 2
            )
            icon.draw(canvas)
            canvas.restore()
        }
    }


    fun tuning(fraction: Float) {
        icon?.alpha = (fraction * 255f).toInt()
    }
}

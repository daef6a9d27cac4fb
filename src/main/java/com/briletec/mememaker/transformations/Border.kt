/*
 * Fills the destination with a solid color, then draws the source on top at (offsetX, offsetY), so
 * the uncovered margin becomes the border.
 */
package com.briletec.mememaker.transformations

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.os.Build
import jp.wasabeef.transformers.core.Transformer

class Border(
    private val offsetX: Float,
    private val offsetY: Float,
    private val color: Long
) : Transformer() {

    /**
     * Every parameter goes into the key, so borders with different offsets or colors get distinct
     * cache entries.
     */
    override fun key(): String {
        return "${id}(offsetX=$offsetX, offsetY=$offsetY, color=$color)"
    }

    @OptIn(ExperimentalStdlibApi::class)
    override fun toString(): String {
        return """${super.toString()}offsetX=$offsetX, offsetY=$offsetY, color=${color.toHexString()}"""
    }

    override fun transform(source: Bitmap, destination: Bitmap): Bitmap {
        val paint = Paint()
        paint.isAntiAlias = true
        paint.isFilterBitmap = true
        val canvas = android.graphics.Canvas(destination)
        // On Q and later the value is read as a packed color long. Earlier versions take its upper
        // 32 bits as an ARGB int, so 0xFFFFFFFF shl 32 is opaque white either way.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            canvas.drawColor(color)
        } else {
            canvas.drawColor(color.shr(32).toInt())
        }
        canvas.drawBitmap(source, offsetX, offsetY, paint)
        // Detaches the canvas from destination before the bitmap is returned.
        canvas.setBitmap(null)

        return destination
    }
}

/*
 * Draws the source scaled to the destination's width, then draws each TransformDrawData in list
 * order on a separate layer above it.
 */
package com.briletec.mememaker.transformations

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import jp.wasabeef.transformers.core.Transformer

class DrawTransformer(
    val width: Int,
    val height: Int,
    private val drawData: List<TransformDrawData>
) : Transformer() {

    /**
     * The key includes the list's hashCode, so two lists of the same size but different contents
     * give different keys.
     */
    override fun key(): String {
        return "${id}(width=$width, height=$height, pathData.size=${drawData.size}, pathData.hash=${drawData.hashCode()})"
    }

    override fun toString(): String {
        return """${super.toString()}${id}(width=$width, height=$height, pathData.size=${drawData.size})"""
    }

    override fun transform(source: Bitmap, destination: Bitmap): Bitmap {
        val paint = Paint()
        paint.isAntiAlias = true
        paint.isFilterBitmap = true
        val canvas = android.graphics.Canvas(destination)

        // Example: a 2000 px wide source on a 1000 px canvas gives scaleDest 2, so the canvas is
        // scaled by 0.5. Height uses the same factor, which keeps the aspect ratio.
        val scaleDest = source.width.toFloat() / canvas.width.toFloat()
        canvas.scale(1 / scaleDest, 1 / scaleDest)

        canvas.drawBitmap(source, 0f, 0f, paint)

        // Cancels the earlier scale, so shape coordinates are in destination pixels.
        canvas.scale(scaleDest, scaleDest)

        // Shapes are drawn into an offscreen layer, so a CLEAR xfermode used by an item erases
        // only within the layer, not the photo beneath.
        val checkpoint = canvas.saveLayer(null, null)
        drawData.forEach {
            it.draw(canvas)
        }
        canvas.restoreToCount(checkpoint)

        canvas.setBitmap(null)

        return destination
    }
}

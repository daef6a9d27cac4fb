/*
 * Crops a bitmap to a square through CropSquare, sizing the destination to the source's shorter
 * side with the source's config.
 */
package com.briletec.imagetransformations.core

import android.graphics.Bitmap

import jp.wasabeef.transformers.core.CropSquare
import jp.wasabeef.transformers.core.bitmapConfig

class CropSquareTransformation : BaseTransformation(CropSquare()) {

    override suspend fun transform(source: Bitmap): Bitmap {
        // E.g. a 1920x1080 source yields a 1080x1080 bitmap.
        val size = kotlin.math.min(source.width, source.height)
        val bitmap = Bitmap.createBitmap(
                size,
                size,
                source.bitmapConfig)

        transformer.transform(source, bitmap)
        return bitmap
    }
}

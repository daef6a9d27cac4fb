/*
 * Crops a bitmap to a circle through a CropCircle transformer, drawing into a square bitmap with
 * the source's config.
 */
package com.briletec.imagetransformations.core

import android.graphics.Bitmap

import jp.wasabeef.transformers.core.CropCircle
import jp.wasabeef.transformers.core.bitmapConfig

class CropCircleTransformation : BaseTransformation(CropCircle()) {

    override suspend fun transform(source: Bitmap): Bitmap {
        // The square takes the shorter side, e.g. an 800x600 source gives 600x600.
        val size = kotlin.math.min(source.width, source.height)
        val bitmap = Bitmap.createBitmap(
                size,
                size,
                source.bitmapConfig)
        transformer.transform(source, bitmap)
        return bitmap
    }
}

/*
 * Converts a bitmap to grayscale through a Grayscale transformer, writing into a new bitmap with
 * the source's dimensions and config.
 */
package com.briletec.imagetransformations.core

import android.graphics.Bitmap

import jp.wasabeef.transformers.core.Grayscale
import jp.wasabeef.transformers.core.bitmapConfig

class GrayscaleTransformation : BaseTransformation(Grayscale()) {

    override suspend fun transform(source: Bitmap): Bitmap {
        val bitmap = Bitmap.createBitmap(
                source.width,
                source.height,
                source.bitmapConfig)
        transformer.transform(source, bitmap)
        return bitmap
    }
}

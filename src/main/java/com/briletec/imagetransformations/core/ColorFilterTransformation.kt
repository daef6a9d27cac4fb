/*
 * Tints a bitmap with one color through a ColorFilter transformer, drawing into a new bitmap with
 * the source's size and config.
 */
package com.briletec.imagetransformations.core

import android.graphics.Bitmap

import androidx.annotation.ColorInt

import jp.wasabeef.transformers.core.ColorFilter
import jp.wasabeef.transformers.core.bitmapConfig

class ColorFilterTransformation(@ColorInt color: Int) : BaseTransformation(ColorFilter(color)) {

    override suspend fun transform(source: Bitmap): Bitmap {
        val bitmap = Bitmap.createBitmap(
                source.width,
                source.height,
                source.bitmapConfig)
        transformer.transform(source, bitmap)
        return bitmap
    }
}

/*
 * Crops a bitmap to a circle and draws a colored ring through CropCircleWithBorder, producing a
 * square bitmap with the source's config.
 */
package com.briletec.imagetransformations.core

import android.graphics.Bitmap
import android.graphics.Color

import androidx.annotation.ColorInt

import jp.wasabeef.transformers.core.CropCircleWithBorder
import jp.wasabeef.transformers.core.bitmapConfig
import jp.wasabeef.transformers.core.dp

import kotlin.jvm.JvmOverloads

class CropCircleWithBorderTransformation @JvmOverloads constructor(
        borderSize: Int = 4.dp, // border size in pixels
        @ColorInt borderColor: Int = Color.BLACK
) : BaseTransformation(CropCircleWithBorder(borderSize, borderColor)) {

    override suspend fun transform(source: Bitmap): Bitmap {
        val size = kotlin.math.min(source.width, source.height)
        val bitmap = Bitmap.createBitmap(
                size,
                size,
                source.bitmapConfig)
        transformer.transform(source, bitmap)
        return bitmap
    }
}

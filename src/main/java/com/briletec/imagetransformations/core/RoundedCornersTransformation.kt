/*
 * Rounds a bitmap's corners through a RoundedCorners transformer, drawing into a new bitmap with
 * the source's size and config.
 */
package com.briletec.imagetransformations.core

import android.graphics.Bitmap

import jp.wasabeef.transformers.core.RoundedCorners
import jp.wasabeef.transformers.core.bitmapConfig
import jp.wasabeef.transformers.types.CornerType

import kotlin.jvm.JvmOverloads

/**
 * The diameter defaults to twice the radius, e.g. radius 16 gives 32; margin defaults to 0 and
 * cornerType to ALL.
 */
class RoundedCornersTransformation @JvmOverloads constructor(
        radius: Int,
        diameter: Int = radius * 2,
        margin: Int = 0,
        cornerType: CornerType = CornerType.ALL
) : BaseTransformation(RoundedCorners(radius, diameter, margin, cornerType)) {

    override suspend fun transform(source: Bitmap): Bitmap {
        val bitmap = Bitmap.createBitmap(
                source.width,
                source.height,
                source.bitmapConfig)

        transformer.transform(source, bitmap)
        return bitmap
    }
}

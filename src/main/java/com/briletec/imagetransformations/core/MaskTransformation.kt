/*
 * Applies a drawable resource as a mask through a Mask transformer built from the context, drawing
 * into a new bitmap with the source's size and config.
 */
package com.briletec.imagetransformations.core

import android.content.Context
import android.graphics.Bitmap

import androidx.annotation.DrawableRes

import jp.wasabeef.transformers.core.Mask
import jp.wasabeef.transformers.core.bitmapConfig

class MaskTransformation(context: Context, @DrawableRes maskId: Int) : BaseTransformation(Mask(context, maskId)) {

    override suspend fun transform(source: Bitmap): Bitmap {
        val bitmap = Bitmap.createBitmap(
                source.width,
                source.height,
                source.bitmapConfig)
        transformer.transform(source, bitmap)
        return bitmap
    }
}

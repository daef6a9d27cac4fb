/*
 * Blurs a bitmap through a Blur transformer, writing into a new destination bitmap that is shrunk
 * by the sampling factor and keeps the source's bitmap config.
 */
package com.briletec.imagetransformations.core

import android.content.Context
import android.graphics.Bitmap

import jp.wasabeef.transformers.core.Blur
import jp.wasabeef.transformers.core.bitmapConfig

import kotlin.jvm.JvmOverloads

class BlurTransformation @JvmOverloads constructor(
        context: Context,
        radius: Int = 25,
        private val sampling: Int = 1,
        rs: Boolean = true
) : BaseTransformation(Blur(context, radius, sampling, rs)) {

    override suspend fun transform(source: Bitmap): Bitmap {
        // Integer division shrinks the target, e.g. a 1000x600 source with sampling 4 gives a
        // 250x150 bitmap.
        val bitmap = Bitmap.createBitmap(
                source.width / sampling,
                source.height / sampling,
                source.bitmapConfig)
        transformer.transform(source, bitmap)
        return bitmap
    }
}

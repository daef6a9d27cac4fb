/*
 * Pixelation transformation whose pixel size, 10 by default, is set on the filter at construction
 * and appended to the key.
 */
package com.briletec.imagetransformations.gpu

import android.content.Context
import jp.co.cyberagent.android.gpuimage.filter.GPUImagePixelationFilter
import kotlin.jvm.JvmOverloads

class PixelationFilterTransformation @JvmOverloads constructor(
    context: Context,
    val pixel: Float = 10f
) : GPUFilterTransformation(context, GPUImagePixelationFilter().apply { setPixel(pixel) }) {

    override fun key(): String = "${id}(pixel=$pixel)"
}

/*
 * Toon transformation built from a threshold and a number of quantization levels, 0.2 and 10.0 by
 * default, both recorded in the key so that different settings give different keys.
 */
package com.briletec.imagetransformations.gpu

import android.content.Context
import jp.co.cyberagent.android.gpuimage.filter.GPUImageToonFilter
import kotlin.jvm.JvmOverloads

class ToonFilterTransformation @JvmOverloads constructor(
    context: Context,
    val threshold: Float = 0.2f,
    val quantizationLevels: Float = 10.0f
) : GPUFilterTransformation(context, GPUImageToonFilter(threshold, quantizationLevels)) {

    override fun key(): String = "${id}(threshold=$threshold, quantizationLevels=$quantizationLevels)"
}

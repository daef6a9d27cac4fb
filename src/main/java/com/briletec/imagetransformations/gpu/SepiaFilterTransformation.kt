/*
 * Sepia tone transformation that takes its intensity, 1.0 by default, at construction and records
 * that intensity in the key after the class name.
 */
package com.briletec.imagetransformations.gpu

import android.content.Context
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSepiaToneFilter
import kotlin.jvm.JvmOverloads

class SepiaFilterTransformation @JvmOverloads constructor(
    context: Context,
    val intensity: Float = 1.0f
) : GPUFilterTransformation(context, GPUImageSepiaToneFilter(intensity)) {

    override fun key(): String = "${id}(intensity=$intensity)"
}

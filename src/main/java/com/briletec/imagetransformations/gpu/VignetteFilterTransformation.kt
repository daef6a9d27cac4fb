/*
 * Vignette transformation whose centre, colour, start and end are fixed at construction and passed
 * straight to the GPUImage vignette filter; all four are written into the key.
 */
package com.briletec.imagetransformations.gpu

import android.content.Context
import android.graphics.PointF
import jp.co.cyberagent.android.gpuimage.filter.GPUImageVignetteFilter
import kotlin.jvm.JvmOverloads

/**
 * Darkens the image towards its edges, from vignetteStart to vignetteEnd (parts of the image).
 */
class VignetteFilterTransformation @JvmOverloads constructor(
    context: Context,
    val center: PointF = PointF(0.5f, 0.5f),
    val vignetteColor: FloatArray = floatArrayOf(0.0f, 0.0f, 0.0f),
    val vignetteStart: Float = 0.0f,
    val vignetteEnd: Float = 0.75f
) : GPUFilterTransformation(context, GPUImageVignetteFilter(center, vignetteColor, vignetteStart, vignetteEnd)) {

    /**
     * contentToString prints the colour array's elements, for the default [0.0, 0.0, 0.0], instead
     * of an array identity that would differ for every instance with equal colours.
     */
    override fun key(): String =
        "${id}(center=$center, color=${vignetteColor.contentToString()}, start=$vignetteStart, end=$vignetteEnd)"
}

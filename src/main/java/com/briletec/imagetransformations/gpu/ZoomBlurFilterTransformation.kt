/*
 * Wraps the GPUImage zoom blur filter as a transformation, setting its center and size once at
 * construction; key() includes both values so different settings produce different keys.
 */
package com.briletec.imagetransformations.gpu

import android.content.Context
import android.graphics.PointF
import jp.co.cyberagent.android.gpuimage.filter.GPUImageZoomBlurFilter
import kotlin.jvm.JvmOverloads

class ZoomBlurFilterTransformation @JvmOverloads constructor(
    context: Context,
    val blurCenter: PointF = PointF(0.5f, 0.5f),
    val blurSize: Float = 1.0f
) : GPUFilterTransformation(context, GPUImageZoomBlurFilter().apply {
    setBlurCenter(blurCenter)
    setBlurSize(blurSize)
}) {

    override fun key(): String {
        return "${id}(blurCenter=$blurCenter, blurSize=$blurSize)"
    }
}

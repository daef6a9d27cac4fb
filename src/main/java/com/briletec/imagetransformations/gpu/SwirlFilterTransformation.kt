/*
 * Swirl transformation whose radius, angle and centre are fixed at construction and written into
 * the key. The centre enters the key through the PointF's own text form, so two instances with
 * equal coordinates produce equal keys.
 */
package com.briletec.imagetransformations.gpu

import android.content.Context
import android.graphics.PointF
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSwirlFilter
import kotlin.jvm.JvmOverloads

/**
 * Radius from 0.0 to 1.0 of the image, angle of the twist, centre in parts of the image.
 */
class SwirlFilterTransformation @JvmOverloads constructor(
    context: Context,
    val radius: Float = 0.5f,
    val angle: Float = 1.0f,
    val center: PointF = PointF(0.5f, 0.5f)
) : GPUFilterTransformation(context, GPUImageSwirlFilter(radius, angle, center)) {

    override fun key(): String = "${id}(radius=$radius, angle=$angle, center=$center)"
}

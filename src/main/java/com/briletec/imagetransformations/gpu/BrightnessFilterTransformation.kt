/*
 * GPU brightness transformation whose filter is built once from the constructor value. key()
 * appends that value to the class name, so instances with different brightness get different keys.
 */
package com.briletec.imagetransformations.gpu

import android.content.Context
import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter
import kotlin.jvm.JvmOverloads

/**
 * Brightness from -1.0 to 1.0, 0.0 leaves the image as it is.
 */
class BrightnessFilterTransformation @JvmOverloads constructor(
    context: Context,
    val brightness: Float = 0.0f
) : GPUFilterTransformation(context, GPUImageBrightnessFilter(brightness)) {

    override fun key(): String = "${id}(brightness=$brightness)"
}

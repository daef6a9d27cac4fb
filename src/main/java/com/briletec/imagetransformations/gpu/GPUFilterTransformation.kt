/*
 * Base for bitmap transformations that each run one GPUImage filter. Every transform call creates
 * a fresh GPUImage on the application context, loads the source, sets the shared filter instance
 * and returns the filtered bitmap. key() defaults to the runtime class name, and subclasses extend
 * it with their parameters.
 */
package com.briletec.imagetransformations.gpu

import android.content.Context
import android.graphics.Bitmap
import com.briletec.ui.controls.ImageTransformation
import jp.co.cyberagent.android.gpuimage.GPUImage
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter

/**
 * Renders the source through a GPUImage filter off screen; subclasses name their parameters in key().
 */
abstract class GPUFilterTransformation(private val context: Context, val filter: GPUImageFilter) : ImageTransformation {

    /**
     * javaClass is the runtime subclass, so each filter type gets its own id even though this
     * getter is inherited.
     */
    open val id: String get() = javaClass.name

    override fun key(): String = id

    override suspend fun transform(source: Bitmap): Bitmap =
        GPUImage(context.applicationContext).apply {
            setImage(source)
            setFilter(filter)
        }.bitmapWithFilterApplied
}

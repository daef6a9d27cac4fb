/*
 * Crops a bitmap to a region given by ratios, pixel sizes, an aspect ratio or explicit bounds, and
 * each constructor builds the matching Crop. The transform asks that Crop for the output size,
 * allocates a bitmap of that size with the source's config, then lets the Crop draw into it.
 */
package com.briletec.imagetransformations.core

import android.graphics.Bitmap

import jp.wasabeef.transformers.core.Crop
import jp.wasabeef.transformers.core.bitmapConfig
import jp.wasabeef.transformers.types.GravityHorizontal
import jp.wasabeef.transformers.types.GravityVertical

import kotlin.jvm.JvmOverloads

class CropTransformation : BaseTransformation {

    /**
     * The overloads differ only by parameter types, so CropTransformation(100, 200) picks the Int
     * width/height form while CropTransformation(0.5F, 0.5F) picks the Float ratio form; the
     * gravities default to center.
     */
    @JvmOverloads
    constructor(aspectRatio: Float, horizontal: GravityHorizontal = GravityHorizontal.CENTER, vertical: GravityVertical = GravityVertical.CENTER)
            : super(Crop(aspectRatio, horizontal, vertical))

    @JvmOverloads
    constructor(widthRatio: Float, heightRatio: Float, horizontal: GravityHorizontal = GravityHorizontal.CENTER, vertical: GravityVertical = GravityVertical.CENTER)
            : super(Crop(widthRatio, heightRatio, horizontal, vertical))

    @JvmOverloads
    constructor(widthRatio: Float, heightRatio: Float, aspectRatio: Float, horizontal: GravityHorizontal = GravityHorizontal.CENTER, vertical: GravityVertical = GravityVertical.CENTER)
            : super(Crop(widthRatio, heightRatio, aspectRatio, horizontal, vertical))

    @JvmOverloads
    constructor(width: Int, height: Int, horizontal: GravityHorizontal = GravityHorizontal.CENTER, vertical: GravityVertical = GravityVertical.CENTER)
            : super(Crop(width, height, horizontal, vertical))

    @JvmOverloads
    constructor(width: Int, height: Int, aspectRatio: Float, horizontal: GravityHorizontal = GravityHorizontal.CENTER, vertical: GravityVertical = GravityVertical.CENTER)
            : super(Crop(width, height, aspectRatio, horizontal, vertical))

    constructor(left: Int, top: Int, width: Int, height: Int)
            : super(Crop(left, top, width, height))

    override suspend fun transform(source: Bitmap): Bitmap {
        // The cast holds because every constructor passes a Crop.
        val size = (transformer as Crop).calculateSize(source)
        val bitmap = Bitmap.createBitmap(
                size.width,
                size.height,
                source.bitmapConfig)

        transformer.transform(source, bitmap)
        return bitmap
    }
}

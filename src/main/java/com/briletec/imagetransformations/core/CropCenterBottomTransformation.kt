/*
 * Crops a bitmap to a 1:1 aspect ratio anchored at the horizontal center and the bottom edge,
 * taking the output size from the Crop's own calculation.
 */
package com.briletec.imagetransformations.core

import android.graphics.Bitmap

import jp.wasabeef.transformers.core.Crop
import jp.wasabeef.transformers.core.bitmapConfig
import jp.wasabeef.transformers.types.GravityHorizontal
import jp.wasabeef.transformers.types.GravityVertical

class CropCenterBottomTransformation : BaseTransformation(Crop(1F, GravityHorizontal.CENTER, GravityVertical.BOTTOM)) {

    override suspend fun transform(source: Bitmap): Bitmap {
        // The cast holds because the constructor always passes a Crop.
        val size = (transformer as Crop).calculateSize(source)
        val bitmap = Bitmap.createBitmap(
                size.width,
                size.height,
                source.bitmapConfig)
        transformer.transform(source, bitmap)
        return bitmap
    }
}

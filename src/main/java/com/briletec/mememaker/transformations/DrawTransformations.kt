/*
 * Makes a blank bitmap sized to the DrawTransformer's width and height instead of the source's
 * size. The transformer then draws the scaled source and shapes into it.
 */
package com.briletec.mememaker.transformations

import android.graphics.Bitmap
import com.briletec.imagetransformations.core.BaseTransformation
import jp.wasabeef.transformers.core.bitmapConfig

class DrawTransformations constructor(
    transformer: DrawTransformer
) : BaseTransformation(transformer) {

    constructor(width: Int, height: Int, pathData: List<TransformDrawData>) : this(
        DrawTransformer(
            width,
            height,
            pathData
        )
    )

    override suspend fun transform(source: Bitmap): Bitmap {
        // If the transformer is not a DrawTransformer, width and height fall back to 0.
        val transformer = transformer as? DrawTransformer
        val width = transformer?.width ?: 0
        val height: Int = transformer?.height ?: 0
        val bitmap =
            Bitmap.createBitmap(
                width,
                height,
                source.bitmapConfig()
            )
        return this.transformer.transform(source, bitmap)
    }
}

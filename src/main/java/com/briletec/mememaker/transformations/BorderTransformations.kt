/*
 * Creates a destination bitmap enlarged by the four margins, using the source's config, and has
 * the transformer paint into it. A 100x80 source with margins 10,5,10,5 gives a 120x90 bitmap,
 * with the source drawn at (10,5).
 */
package com.briletec.mememaker.transformations

import android.graphics.Bitmap
import com.briletec.imagetransformations.core.BaseTransformation
import jp.wasabeef.transformers.core.Transformer
import jp.wasabeef.transformers.core.bitmapConfig

class BorderTransformations constructor(
    transformer: Transformer,
    private val left: Int,
    private val top: Int,
    private val right: Int,
    private val bottom: Int
) : BaseTransformation(transformer) {

    /**
     * Only left and top become the Border's drawing offset; right and bottom only widen the
     * bitmap.
     */
    constructor(
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        color: Long
    ) : this(Border(left.toFloat(), top.toFloat(), color), left, top, right, bottom)

    /**
     * The default color is opaque white: the ARGB value is shifted into the upper 32 bits, in the
     * packed color-long layout Border expects.
     */
    constructor(
        left: Int,
        top: Int,
        right: Int,
        bottom: Int
    ) : this(left, top, right, bottom, 0xFFFFFFFF shl 32)

    override suspend fun transform(source: Bitmap): Bitmap {
        val bitmap =
            Bitmap.createBitmap(
                source.width + left + right,
                source.height + top + bottom,
                source.bitmapConfig()
            )
        return transformer.transform(source, bitmap)
    }
}

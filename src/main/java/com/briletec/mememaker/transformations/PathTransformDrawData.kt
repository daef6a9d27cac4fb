/*
 * Draws the stored path with the stored paint, with no coordinate checks.
 */
package com.briletec.mememaker.transformations

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path

class PathTransformDrawData(
    val path: Path,
    val paint: Paint
) : TransformDrawData {
    override fun draw(canvas: Canvas) = canvas.run { drawPath(path, paint) }
}

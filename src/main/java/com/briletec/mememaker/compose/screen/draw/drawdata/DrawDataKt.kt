/*
 * Converts each Compose-side drawing shape into its matching framework-level transform object, so
 * later steps work with android.graphics types rather than Compose ones. Every branch turns the
 * Compose Offset points into PointF and the Compose Paint into a framework Paint with
 * asFrameworkPaint. Where a native path is needed, it is pulled from an AndroidPath. Shapes with
 * no mapping throw IllegalArgumentException instead of producing a result.
 */
package com.briletec.mememaker.compose.screen.draw.drawdata

import android.graphics.PointF
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.AndroidPath
import com.briletec.mememaker.transformations.ArrowTransformDrawData
import com.briletec.mememaker.transformations.FivePointStarTransformDrawData
import com.briletec.mememaker.transformations.LineTransformDrawData
import com.briletec.mememaker.transformations.OvalTransformDrawData
import com.briletec.mememaker.transformations.PathTransformDrawData
import com.briletec.mememaker.transformations.RectangleTransformDrawData
import com.briletec.mememaker.transformations.TransformDrawData
import com.briletec.mememaker.transformations.TriangleTransformDrawData
import kotlin.math.hypot

/**
 * Euclidean distance of the offset from the origin, for example Offset(3f, 4f) gives 5f; used to
 * turn a drag vector into a radius.
 */
internal fun Offset.length() = hypot(x, y)

/**
 * Throws UnsupportedOperationException when a needed Path is not backed by AndroidPath, and
 * IllegalArgumentException for any shape type without a branch.
 */
internal fun DrawData.toTransformDrawData(): TransformDrawData {
    return when (this) {
        is PathDrawData -> {
            // Only an AndroidPath exposes internalPath, the android.graphics.Path that
            // PathTransformDrawData expects, so any other Path implementation cannot be converted.
            val androidPath =
                this.path as? AndroidPath ?: throw UnsupportedOperationException("Unable to obtain android.graphics.Path")
            val internalPath = androidPath.internalPath
            val paint = this.paint.asFrameworkPaint()
            PathTransformDrawData(path = internalPath, paint = paint)
        }

        is LineDrawData -> {
            val startF = PointF(firstPoint.x, firstPoint.y)
            val endF = PointF(secondPoint.x, secondPoint.y)
            val paint = this.paint.asFrameworkPaint()
            LineTransformDrawData(pointStart = startF, pointEnd = endF, paint = paint)
        }

        is RectangleDrawData -> {
            val startF = PointF(firstPoint.x, firstPoint.y)
            val endF = PointF(secondPoint.x, secondPoint.y)
            val rotate = rotation
            val paint = this.paint.asFrameworkPaint()
            // The rectangle's first point is passed as its center and its second as the offset
            // point; the native path is attached only when the stroke width is at least 50, so a
            // width of 20 gives null and 60 gives the path.
            RectangleTransformDrawData(
                pointCenter = startF,
                pointOffset = endF,
                rotate = rotate,
                paint = paint,
                path = if (this.paint.strokeWidth < 50f) {
                    null
                } else {
                    (this.path as? AndroidPath ?: throw UnsupportedOperationException("Unable to obtain android.graphics.Path")).internalPath
                })
        }

        is OvalDrawData -> {
            val startF = PointF(firstPoint.x, firstPoint.y)
            val endF = PointF(secondPoint.x, secondPoint.y)
            val paint = this.paint.asFrameworkPaint()
            // Same stroke-width rule as the rectangle: the path is included only at widths of 50
            // or more.
            OvalTransformDrawData(
                pointCenter = startF,
                pointOffset = endF,
                paint = paint,
                path = if (this.paint.strokeWidth < 50f) {
                    null
                } else {
                    (this.path as? AndroidPath ?: throw UnsupportedOperationException("Unable to obtain android.graphics.Path")).internalPath
                })
        }

        is ArrowDrawData -> {
            val startF = PointF(firstPoint.x, firstPoint.y)
            val endF = PointF(secondPoint.x, secondPoint.y)
            val paint = this.paint.asFrameworkPaint()
            ArrowTransformDrawData(
                pointStart = startF,
                pointEnd = endF,
                paint = paint
            )
        }

        is FivePointStarDrawData -> {
            val startF = PointF(firstPoint.x, firstPoint.y)
            val rotate = rotation
            val paint = this.paint.asFrameworkPaint()
            // At widths of 50 or more the star is drawn solid without the hollowing pass, and the
            // converted paint's stroke width is raised to Float.MAX_VALUE; the star's path is
            // always passed, unlike the rectangle, oval and triangle.
            if (this.paint.strokeWidth >= 50f) {
                paint.strokeWidth = Float.MAX_VALUE
            }
            val pathPath =
                (this.path as? AndroidPath ?: throw UnsupportedOperationException("Unable to obtain android.graphics.Path")).internalPath

            FivePointStarTransformDrawData(
                pointCenter = startF,
                rotate = rotate,
                paint = paint,
                path = pathPath
            )
        }

        is TriangleDrawData -> {
            val startF = PointF(firstPoint.x, firstPoint.y)
            val endF = PointF(secondPoint.x, secondPoint.y)
            val rotate = rotation
            val paint = this.paint.asFrameworkPaint()
            // Triangle follows the rectangle pattern, with center, offset point, rotation and a
            // path only at stroke widths of 50 or more.
            TriangleTransformDrawData(
                pointCenter = startF,
                pointOffset = endF,
                rotate = rotate,
                paint = paint,
                path = if (this.paint.strokeWidth < 50f) {
                    null
                } else {
                    (this.path as? AndroidPath ?: throw UnsupportedOperationException("Unable to obtain android.graphics.Path")).internalPath
                })
        }

        is AbstractLineDrawData -> {
            // LineDrawData is an AbstractLineDrawData, so its branch must stay above this one;
            // moved below, lines would throw here instead of mapping.
            throw IllegalArgumentException("Not map implementation ${this::class.java.kotlin.simpleName}")
        }

        else -> {
            // Any other DrawData subtype is rejected, and the message names its simple class name.
            throw IllegalArgumentException("Not map implementation ${this::class.java.kotlin.simpleName}")
        }
    }
}

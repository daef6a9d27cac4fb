/*
 * Draws an axis-aligned rectangle centred on firstPoint, with half-width and half-height equal to
 * the distances to the dragged secondPoint. addPoint records that point, createRectangle derives
 * four corners, and createPathRectangle stores them in the shared points list and rebuilds path as
 * a closed outline. drawShape strokes the rectangle from the stored corners, and rotatedPoint
 * exposes the midpoint of the bottom edge. Equality covers only paint, isActive and path.
 */
package com.briletec.mememaker.compose.screen.draw.drawdata

import androidx.compose.runtime.Stable
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.Path
import kotlin.math.absoluteValue

@Stable
class RectangleDrawData(
    override val paint: Paint,
    override val isActive: Boolean = true,
    override val path: Path
) : DrawDataImpl() {
    override fun createDrawData(paint: Paint, isActive: Boolean, path: Path): DrawDataImpl {
        return RectangleDrawData(paint, isActive, path)
    }

    private fun createRectangle(firstPoint: Offset, secondPoint: Offset, path: Path) {
        val width = (firstPoint.x - secondPoint.x).absoluteValue
        val height = (firstPoint.y - secondPoint.y).absoluteValue
        // Drags under one pixel on either axis keep the previous corners and path.
        if (width < 1f || height < 1f) return
        // The corners run top-left, bottom-left, bottom-right, top-right; e.g. centre (50,50) and
        // drag (80,70) give (20,30), (20,70), (80,70), (80,30).
        val points = arrayOf(
            Offset(firstPoint.x - width, firstPoint.y - height),
            Offset(firstPoint.x - width, firstPoint.y + height),
            Offset(firstPoint.x + width, firstPoint.y + height),
            Offset(firstPoint.x + width, firstPoint.y - height)
        )
        createPathRectangle(path, points.toList())
    }

    private fun createPathRectangle(path: Path, points: List<Offset>) {
        if (points.size != 4) return
        this.points.clear()
        this.points.addAll(points)
        path.reset()
        path.moveTo(points[0].x, points[0].y)
        path.lineTo(points[1].x, points[1].y)
        path.lineTo(points[2].x, points[2].y)
        path.lineTo(points[3].x, points[3].y)
        // Returning to the first corner closes the outline.
        path.lineTo(points[0].x, points[0].y)
    }

    override fun addPoint(currentX: Float, currentY: Float, previousX: Float, previousY: Float) {
        secondPoint = Offset(currentX, currentY)
        createRectangle(firstPoint, secondPoint, path)
    }

    override fun checkTranslate(event: Offset): Boolean {
        val center = getCenter()
        val width = (center.x - secondPoint.x).absoluteValue
        val height = (center.y - secondPoint.y).absoluteValue
        return checkPoint(center, width, height, event)
    }

    override fun drawShape(canvas: Canvas, paint: Paint) {
        if (points.size != 4) return
        // Corners 0 and 2 are opposite each other, and insetting by half the stroke width keeps
        // the stroke inside the rectangle.
        val strokeWidthHalf = paint.strokeWidth / 2
        canvas.drawRect(
            points[0].x + strokeWidthHalf,
            points[0].y + strokeWidthHalf,
            points[2].x - strokeWidthHalf,
            points[2].y - strokeWidthHalf,
            paint
        )
    }

    override val rotatedPoint: Offset
        get() = if (isValid) {
            Offset(firstPoint.x, firstPoint.y + (firstPoint.y - secondPoint.y).absoluteValue)
        } else {
            // An invalid shape yields x at Float.MAX_VALUE and y at the smallest positive float.
            Offset(Float.MAX_VALUE, Float.MIN_VALUE)
        }

    /**
     * Only paint, isActive and path are compared; points, firstPoint and secondPoint are not.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as RectangleDrawData

        if (paint != other.paint) return false
        if (isActive != other.isActive) return false
        return path == other.path
    }

    /**
     * Hashes the same three fields that equals compares.
     */
    override fun hashCode(): Int {
        var result = paint.hashCode()
        result = 31 * result + isActive.hashCode()
        result = 31 * result + path.hashCode()
        return result
    }
}

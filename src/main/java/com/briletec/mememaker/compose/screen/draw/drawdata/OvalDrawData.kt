/*
 * Draws an oval centred on firstPoint, with horizontal and vertical radii equal to the distances
 * to the dragged secondPoint. addPoint records the drag point and rebuilds the shape: createOval
 * derives four extreme points, and createPathOval stores them in the shared points list and
 * rebuilds path from their bounding box. drawShape reads that same list, so nothing is drawn until
 * a drag has produced radii of at least 1 on both axes. changeSizeTransform goes through addPoint,
 * moving secondPoint by the pointer's travel since the last ChangeSize state.
 */
package com.briletec.mememaker.compose.screen.draw.drawdata

import androidx.compose.runtime.Stable
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.Path
import kotlin.math.absoluteValue

@Stable
class OvalDrawData(
    override val paint: Paint,
    override val isActive: Boolean = true,
    override val path: Path
) : DrawDataImpl() {
    override val isRotate: Boolean get() = false

    override fun createDrawData(paint: Paint, isActive: Boolean, path: Path): DrawDataImpl {
        return OvalDrawData(paint, isActive, path)
    }

    private fun createOval(firstPoint: Offset, secondPoint: Offset, path: Path) {
        val width = (firstPoint.x - secondPoint.x).absoluteValue
        val height = (firstPoint.y - secondPoint.y).absoluteValue
        // Drags under one pixel on either axis leave the previous points and path unchanged.
        if (width < 1f || height < 1f) return
        // The order is top, left, bottom, right, and drawShape depends on it; e.g. centre
        // (100,100) and drag (130,80) give (100,80), (70,100), (100,120), (130,100).
        val points = arrayOf(
            Offset(firstPoint.x, firstPoint.y - height),
            Offset(firstPoint.x - width, firstPoint.y),
            Offset(firstPoint.x, firstPoint.y + height),
            Offset(firstPoint.x + width, firstPoint.y)
        )
        createPathOval(path, points.toList())
    }

    private fun createPathOval(path: Path, points: List<Offset>) {
        if (points.size != 4) return
        this.points.clear()
        this.points.addAll(points)
        // Finds the bounding box of the four points, which for the example above is (70,80) to
        // (130,120).
        var startX = Float.POSITIVE_INFINITY
        var endX = Float.NEGATIVE_INFINITY
        var startY = Float.POSITIVE_INFINITY
        var endY = Float.NEGATIVE_INFINITY
        points.forEach {
            if (it.x < startX) startX = it.x
            if (it.x > endX) endX = it.x
            if (it.y < startY) startY = it.y
            if (it.y > endY) endY = it.y
        }
        path.reset()
        path.addOval(Rect(startX, startY, endX, endY))
    }

    override fun addPoint(currentX: Float, currentY: Float, previousX: Float, previousY: Float) {
        secondPoint = Offset(currentX, currentY)
        createOval(firstPoint, secondPoint, path)
    }

    override fun checkTranslate(event: Offset): Boolean {
        val center = Offset(firstPoint.x, firstPoint.y)
        val width = (firstPoint.x - secondPoint.x).absoluteValue
        val height = (firstPoint.y - secondPoint.y).absoluteValue
        return checkPoint(center, width, height, event)
    }

    override fun changeSizeTransform(x: Float, y: Float) {
        // This is the travel since the previously stored offset, and it is zero on the first call,
        // when no state exists yet.
        val directionX = (transformState?.offset?.x ?: x) - x
        val directionY = (transformState?.offset?.y ?: y) - y
        // Flips the travel when the pointer is right of or below the centre: with centre x 100,
        // secondPoint x 150, previous x 200 and new x 210, direction is -10 and sign is -1, so
        // secondPoint moves to 160.
        val newSign = if (x > firstPoint.x) -1 else 1
        val newSignY = if (y > firstPoint.y) -1 else 1
        transformState = ChangeSize(Offset(x, y))
        val offsertX = secondPoint.x + (directionX * newSign)
        val offsertY = secondPoint.y + (directionY * newSignY)
        addPoint(offsertX, offsertY, previousX = 0f, previousY = 0f)
    }

    override fun drawShape(canvas: Canvas, paint: Paint) {
        if (points.size != 4) return
        // Insetting by half the stroke width keeps the stroked outline inside the oval's bounds.
        val strokeWidthHalf = paint.strokeWidth / 2
        canvas.drawOval(
            points[1].x + strokeWidthHalf,
            points[0].y + strokeWidthHalf,
            points[3].x - strokeWidthHalf,
            points[2].y - strokeWidthHalf,
            paint
        )
    }
}

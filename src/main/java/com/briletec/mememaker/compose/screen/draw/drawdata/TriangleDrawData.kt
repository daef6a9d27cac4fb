/*
 * Builds an equilateral triangle on a canvas: moveTo fixes the centre, and each addPoint uses the
 * distance from the centre to the touch as the centre-to-vertex distance, then rebuilds the path
 * and the stored points. Those points are kept in the order apex, left base vertex, right base
 * vertex. drawShape, checkTranslate and rotatedPoint all read them, so each one does nothing or
 * falls back until a triangle has been built.
 */
package com.briletec.mememaker.compose.screen.draw.drawdata

import androidx.compose.runtime.Stable
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.PaintingStyle
import androidx.compose.ui.graphics.Path
import com.briletec.utils.toRadians
import kotlin.math.cos
import kotlin.math.sin

@Stable
class TriangleDrawData(
    override val paint: Paint,
    override val isActive: Boolean = true,
    override val path: Path
): DrawDataImpl() {
    private var sideLength = 0f
    /**
     * Gives the centre x on the base line once the triangle is built; before that it returns the
     * Float.MAX_VALUE, Float.MIN_VALUE pair.
     */
    override val rotatedPoint: Offset
        get() = if (points.size == 3) Offset(firstPoint.x, points[1].y) else Offset(Float.MAX_VALUE, Float.MIN_VALUE)

    init {
        // This changes the style on the Paint that was passed in, so the caller's object changes
        // too.
        paint.style = PaintingStyle.Fill
    }

    override fun moveTo(x: Float, y: Float) {
        firstPoint = Offset(x, y)
    }

    private fun createPathTriangle(path: Path, points: List<Offset>) {
        if (points.size != 3) return
        this.points.clear()
        this.points.addAll(points)
        path.moveTo(points[0].x, points[0].y)
        path.lineTo(points[1].x, points[1].y)
        path.lineTo(points[2].x, points[2].y)
        path.lineTo(points[0].x, points[0].y)
    }

    private fun createTriangle(firstPoint: Offset, secondPoint: Offset, path: Path) {
        sideLength = Offset(firstPoint.x - secondPoint.x, firstPoint.y - secondPoint.y).length()
        // A drag shorter than 1 pixel leaves the previous path and points as they were, because
        // reset only runs after this check.
        if (sideLength < 1f) return
        path.reset()

        // Example: centre (0,0) and distance 10 give apex (0,-10), left (-8.66,5) and right
        // (8.66,5). getPoint subtracts the sine, so y grows downward.
        val p1 = Offset(firstPoint.x, firstPoint.y - sideLength)
        val p2 = getPoint(-150f.toRadians(), sideLength, firstPoint)
        val p3 = getPoint(-30f.toRadians(), sideLength, firstPoint)

        createPathTriangle(path, listOf(p1, p2, p3))
    }

    private fun getPoint(angle: Float, distance: Float, startPoint: Offset): Offset {
        return Offset(
                startPoint.x + (distance * cos(angle)),
                startPoint.y - (distance * sin(angle)),
        )
    }

    override fun addPoint(currentX: Float, currentY: Float, previousX: Float, previousY: Float) {
        secondPoint = Offset(currentX, currentY)
        createTriangle(firstPoint, secondPoint, path)
    }

    override fun checkTranslate(event: Offset): Boolean {
        if (points.size != 3) return false
        val p0 = points[0]
        val p1 = points[1]
        val p2 = points[2]
        return when {
            // The first four checks test the bounding box, with the apex as top, the base as
            // bottom and the base vertices as the sides. The cross products then keep the point on
            // the inner side of each slanted edge; for the example triangle, (0,0) gives 86.6 and
            // -86.6, so it counts as inside.
            event.y < p0.y -> false
            event.y > p1.y -> false
            event.x < p1.x -> false
            event.x > p2.x -> false
            (p0.x - p1.x) * (event.y - p1.y) - (p0.y - p1.y) * (event.x - p1.x) < 0 -> false
            (p0.x - p2.x) * (event.y - p2.y) - (p0.y - p2.y) * (event.x - p2.x) <= 0 -> true
            else -> false
        }
    }

    override fun createDrawData(paint: Paint, isActive: Boolean, path: Path): DrawDataImpl {
        return TriangleDrawData(paint, isActive, path)
    }

    override fun drawShape(canvas: Canvas, paint: Paint) {
        if (points.size != 3) return

        // Each line end is moved inward by half the stroke width, and the apex is moved down by a
        // full stroke width.
        val correctLine = 2
        val strokeWidth = paint.strokeWidth
        val sideIndent = strokeWidth / correctLine

        canvas.drawLine(
            Offset(points[0].x, points[0].y + strokeWidth),
            Offset(points[1].x + sideIndent, points[1].y - sideIndent),
            paint
        )
        canvas.drawLine(
            Offset(points[1].x + sideIndent, points[1].y - sideIndent),
            Offset(points[2].x - sideIndent, points[2].y - sideIndent),
            paint
        )
        canvas.drawLine(
            Offset(points[2].x - sideIndent, points[2].y - sideIndent),
            Offset(points[0].x, points[0].y + strokeWidth),
            paint
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as TriangleDrawData

        if (paint != other.paint) return false
        if (isActive != other.isActive) return false
        if (path != other.path) return false
        // Equality compares sideLength but not the stored points.
        if (sideLength != other.sideLength) return false

        return true
    }

    override fun hashCode(): Int {
        var result = paint.hashCode()
        result = 31 * result + isActive.hashCode()
        result = 31 * result + path.hashCode()
        result = 31 * result + sideLength.hashCode()
        return result
    }


}

/*
 * Holds a freehand stroke, drawn straight from path with its paint. moveTo starts the stroke and
 * sets firstPoint, and each addPoint appends a smoothed curve and sets secondPoint to Zero. So a
 * secondPoint that is still Unspecified means the pointer went down without moving, the case that
 * cancel and endTransform handle. The stroke has no transform support: startTransform and
 * transform do nothing, and transformState is always null.
 */
package com.briletec.mememaker.compose.screen.draw.drawdata

import androidx.compose.runtime.Stable
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.Path

@Stable
data class PathDrawData(
    val path: Path,
    override val paint: Paint
) : DrawData {
    override var firstPoint: Offset = Offset.Unspecified
    override var secondPoint: Offset = Offset.Unspecified

    override val transformState: TransformState?
        get() = null

    override val isActive: Boolean
        get() = false

    /**
     * A stroke counts as valid only once the path holds some geometry.
     */
    override val isValid: Boolean
        get() = !path.isEmpty

    override fun draw(canvas: Canvas, size: Size, zoom: Float) {
        canvas.drawPath(path, paint)
    }

    override fun moveTo(x: Float, y: Float) {
        this.firstPoint = Offset(x, y)
        path.moveTo(x, y)
    }

    override fun addPoint(currentX: Float, currentY: Float, previousX: Float, previousY: Float) {
        // Curves to the midpoint between the previous and current points, with the previous point
        // as control, which smooths the polyline.
        path.quadraticBezierTo(
            previousX,
            previousY,
            (currentX + previousX) / 2,
            (currentY + previousY) / 2
        )
        this.secondPoint = Offset.Zero
    }

    override fun cancel() {
        if (firstPoint != Offset.Unspecified && secondPoint == Offset.Unspecified) {
            //если точка поставлена первая, но не нажата вторая, удаляем точку
            path.reset()
        }
    }

    override fun endTransform(): Boolean {
        // Passing firstPoint as current and firstPoint plus 1 as previous ends the curve half a
        // pixel off, e.g. a tap at (10,10) gets a curve to (10.5,10.5), so a plain tap leaves a
        // visible dot.
        if (firstPoint != Offset.Unspecified && secondPoint == Offset.Unspecified) {
            //если точка поставлена первая, но не нажата вторая, корректируем на 1 пиксель
            addPoint(
                firstPoint.x,
                firstPoint.y,
                firstPoint.x + 1,
                firstPoint.y + 1
            )
        }
        // Returns false in every case, whichever branch ran.
        return false
    }

    override fun startTransform(x: Float, y: Float) {
    }

    override fun transform(x: Float, y: Float) {
    }

    /**
     * The last Path among args replaces the current one, and isActive and every other arg are
     * ignored; when no Path is given, the new instance holds the same path object.
     */
    override fun copy(paint: Paint, isActive: Boolean, vararg args: Any): PathDrawData {
        var newPath = path
        for (arg in args) {
            if (arg is Path) newPath = arg
        }
        return PathDrawData(newPath, paint)
    }

    /**
     * firstPoint and secondPoint take part in equality alongside path and paint; isActive and
     * transformState are constant in this class, so those checks always match between two
     * PathDrawData.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as PathDrawData

        if (path != other.path) return false
        if (paint != other.paint) return false
        if (firstPoint != other.firstPoint) return false
        if (secondPoint != other.secondPoint) return false
        if (isActive != other.isActive) return false
        return transformState == other.transformState
    }

    /**
     * Mixes the same fields as equals with multiplier 31, so equal instances get equal hashes.
     */
    override fun hashCode(): Int {
        var result = path.hashCode()
        result = 31 * result + paint.hashCode()
        result = 31 * result + firstPoint.hashCode()
        result = 31 * result + secondPoint.hashCode()
        result = 31 * result + isActive.hashCode()
        result = 31 * result + (transformState?.hashCode() ?: 0)
        return result
    }
}

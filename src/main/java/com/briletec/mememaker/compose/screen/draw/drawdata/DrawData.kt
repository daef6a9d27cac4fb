/*
 * Contract for a two-point drawing: it is built by moveTo and addPoint, changed through
 * startTransform, transform and endTransform, rendered by draw, and duplicated by copy.
 */
package com.briletec.mememaker.compose.screen.draw.drawdata

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Paint

import com.briletec.mememaker.compose.utils.isValidEx

interface DrawData {

    fun draw(canvas: Canvas, size: Size, zoom: Float)
    fun moveTo(x: Float, y: Float)
    fun addPoint(currentX: Float, currentY: Float, previousX: Float, previousY: Float)
    fun cancel()

    fun startTransform(x: Float, y: Float)
    fun transform(x: Float, y: Float)
    fun endTransform(): Boolean

    /**
     * Paint and active flag default to this instance's own values.
     */
    fun copy(paint: Paint = this.paint, isActive: Boolean = this.isActive, vararg args: Any): DrawData

    val isValid: Boolean get() = firstPoint.isValidEx() && secondPoint.isValidEx()

    fun checkPoint(point: Offset, radius: Float, event: Offset): Boolean = checkPoint(point, radius, radius, event)
    fun checkPoint(point: Offset, radiusX: Float, radiusY: Float, event: Offset): Boolean = point.run {
        // The bounds are strict, so this is a box hit test: for point (100,100) and radius 10,
        // event (109,95) hits but (110,100) misses.
        x + radiusX > event.x && x - radiusX < event.x && y + radiusY > event.y && y - radiusY < event.y
    }

    val isActive: Boolean
    val paint: Paint
    val firstPoint: Offset
    val secondPoint: Offset
    val transformState: TransformState?
}

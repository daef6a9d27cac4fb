/*
 * Draws an arrow from the first point to the second, with two wings at the second point and ring
 * handles on both ends while active. Points arrive through the base class's moveTo and addPoint,
 * and copy rebuilds a new arrow with either end optionally replaced.
 */
package com.briletec.mememaker.compose.screen.draw.drawdata

import androidx.compose.runtime.Stable
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.PaintingStyle
import androidx.compose.ui.graphics.Path

import com.briletec.mememaker.compose.theme.azureRadiance
import com.briletec.utils.dp

import kotlin.math.min

@Stable
class ArrowDrawData(
    override val paint: Paint,
    private val active: Boolean = true
) : AbstractLineDrawData() {

    /**
     * Builds a fresh arrow from only the paint and active flag, so it starts without points.
     */
    override fun createDrawData(paint: Paint, isActive: Boolean, path: Path): DrawDataImpl =
        ArrowDrawData(paint, isActive)

    override fun draw(canvas: Canvas, size: Size, zoom: Float) {
        if (!isValid) return
        // Arrowhead wings are a seventh of the line length, capped at 150
        val length = (firstPoint - secondPoint).length()
        val lengthArrow = min(length / 7f, 150f)
        // For length 700 the wing is 100 long and koeff is 7; for 2100 the wing is capped at 150
        // and koeff is 14.
        val koeff =  length / lengthArrow
        val drawOffset =  (firstPoint - secondPoint) / koeff

        canvas.drawLine(firstPoint, secondPoint, paint)
        if (drawOffset != Offset.Unspecified) {
            try {
                canvas.save()
                // With the tip as origin, rotating -30 then +60 degrees sets the wings 30 degrees
                // either side of the shaft.
                canvas.translate(secondPoint.x, secondPoint.y)
                canvas.rotate(-30f)
                canvas.drawLine(Offset.Zero, drawOffset, paint)
                canvas.rotate(60f)
                canvas.drawLine(Offset.Zero, drawOffset, paint)
            } finally {
                canvas.restore()
            }
        }
        if (isActive) {
            paint.apply {
                // The paint is shared with the line, so its style and color are restored after the
                // handles are drawn.
                val oldStyle = style
                val oldColor = color

                style = PaintingStyle.Fill
                color = azureRadiance
                // An azure disc under a smaller white one forms a ring, and dividing by zoom
                // shrinks it as zoom grows.
                canvas.drawCircle(firstPoint, 8f.dp / zoom, paint)
                color = Color.White
                canvas.drawCircle(firstPoint, 6f.dp / zoom, paint)
                color = azureRadiance
                canvas.drawCircle(secondPoint, 8f.dp / zoom, paint)
                color = Color.White
                canvas.drawCircle(secondPoint, 6f.dp / zoom, paint)

                style = oldStyle
                color = oldColor
            }
        }
    }

    override fun copy(
        paint: Paint,
        isActive: Boolean,
        vararg args: Any
    ): ArrowDrawData {
        // The first Offset in args replaces the start point, the second one the end point
        var firstOffset: Offset? = null
        var secondOffset: Offset? = null
        // Other argument types and any third Offset are ignored.
        args.forEach { if (it is Offset) if (firstOffset == null) firstOffset = it else if (secondOffset == null) secondOffset = it }
        val drawData = ArrowDrawData(paint, isActive)
        drawData.moveTo(firstOffset?.x ?: firstPoint.x, firstOffset?.y ?: firstPoint.y)
        if (secondOffset != null) {
            drawData.addPoint(secondOffset!!.x, secondOffset!!.y, 0f, 0f)
        } else if (secondPoint != Offset.Zero) {
            drawData.addPoint(secondPoint.x, secondPoint.y, 0f, 0f)
        }
        return drawData
    }

    override val isActive: Boolean get() = active
}

/*
 * Draws a straight segment between the two points of an AbstractLineDrawData and, while active,
 * marks both ends with blue-and-white handles. Nothing is drawn until the shape is valid.
 */
package com.briletec.mememaker.compose.screen.draw.drawdata

import androidx.compose.runtime.Stable
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.PaintingStyle
import androidx.compose.ui.graphics.Path
import com.briletec.mememaker.compose.theme.azureRadiance
import com.briletec.utils.dp

@Stable
class LineDrawData(
    override val paint: Paint,
    override val isActive: Boolean = true,
) : AbstractLineDrawData() {

    /**
     * A line needs no path, so the path argument is dropped when creating a new instance.
     */
    override fun createDrawData(paint: Paint, isActive: Boolean, path: Path): DrawDataImpl {
        return LineDrawData(paint = paint, isActive = isActive)
    }

    override fun draw(canvas: Canvas, size: Size, zoom: Float) {
        // Skips drawing until both points form a valid shape.
        if (!isValid) return
        canvas.drawLine(
            p1 = this.firstPoint,
            p2 = this.secondPoint,
            paint = this.paint,
        )
        // Handles are 8 dp and 6 dp circles divided by zoom, so they keep their screen size; the
        // paint's style and color are restored afterward because the same paint strokes the line.
        if (isActive) {
            val style = paint.style
            val color = paint.color
            paint.style = PaintingStyle.Fill
            paint.color = azureRadiance
            canvas.drawCircle(firstPoint, 8f.dp / zoom, paint)
            paint.color = Color.White
            canvas.drawCircle(firstPoint, 6f.dp / zoom, paint)

            paint.color = azureRadiance
            canvas.drawCircle(secondPoint, 8f.dp / zoom, paint)
            paint.color = Color.White
            canvas.drawCircle(secondPoint, 6f.dp / zoom, paint)
            paint.style = style
            paint.color = color
        }
    }
}

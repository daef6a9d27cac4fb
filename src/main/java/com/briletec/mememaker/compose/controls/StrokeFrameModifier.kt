/*
 * Overlays a thirds-style grid of two vertical and two horizontal lines on top of the modified
 * content. The lines are drawn with a paint of the given stroke width and color.
 */
package com.briletec.mememaker.compose.controls

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import com.briletec.mememaker.compose.utils.canvas

internal class StrokeFrameModifier(
    private val strokeWidth: Dp,
    private val color: Color
) {
    @Composable
    operator fun invoke(modifier: Modifier): Modifier {
        // Converts the dp width to pixels by multiplying by the density, so 2dp at density 3 gives
        // 6px.
        val strokeWidthPx: Float = LocalDensity.current.density * strokeWidth.value
        // The paint is recreated only when the pixel width or the color changes.
        val paint = remember(strokeWidthPx, color) {
            val paint = Paint()
            paint.strokeWidth = strokeWidthPx
            paint.color = color
            paint
        }

        return modifier.drawWithContent {
            // The content is drawn first so the grid lines lie over it.
            drawContent()

            // Two vertical and two horizontal lines at 1.5/5 and 3.5/5 of the size
            val partDivider = 5
            val horizontalPartDividerSize = size.width / partDivider
            canvas.save()
            // For example, with a width of 500 the part size is 100, so the first vertical line is
            // at x=150.
            canvas.translate(horizontalPartDividerSize * 1.5f, 0f)
            canvas.drawLine(Offset(0f, 0f), Offset(0f, size.height), paint)
            // Translations accumulate, so shifting by 2 more parts puts the second line at 3.5
            // parts, which is x=350 in the example above.
            canvas.translate(horizontalPartDividerSize * 2, 0f)
            canvas.drawLine(Offset(0f, 0f), Offset(0f, size.height), paint)
            // Restoring drops the horizontal offset so the horizontal lines are measured from the
            // top-left corner.
            canvas.restore()

            val verticalPartDividerSize = size.height / partDivider
            canvas.save()
            canvas.translate(0f, verticalPartDividerSize * 1.5f)
            canvas.drawLine(Offset(0f, 0f), Offset(size.width, 0f), paint)
            // As with the vertical lines, this moves the origin from 1.5 to 3.5 parts of the
            // height.
            canvas.translate(0f, verticalPartDividerSize * 2)
            canvas.drawLine(Offset(0f, 0f), Offset(size.width, 0f), paint)
            canvas.restore()
        }
    }
}

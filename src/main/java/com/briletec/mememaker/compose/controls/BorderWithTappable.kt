/*
 * Draws small rounded handles centred on each edge of the drawing area and exposes a border
 * modifier. borderWithTappable builds a BorderWithTappableModifier inside composed and applies it
 * to the current modifier. The DrawScope helper picks a rectangle for the requested edge from the
 * scope size, then passes it to the Canvas helper, which fills and then strokes it.
 */
package com.briletec.mememaker.compose.controls

import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp
import com.briletec.mememaker.compose.utils.canvas
import com.briletec.mememaker.compose.utils.halfHeight
import com.briletec.mememaker.compose.utils.halfWidth
import com.briletec.mememaker.compose.utils.height
import com.briletec.mememaker.compose.utils.width

fun Modifier.borderWithTappable(
        color: Color,
        strokeWidth: Float
) = composed {
        // The constructed modifier object is invoked with the receiver of composed, so its result
        // becomes the returned modifier.
        BorderWithTappableModifier(
                strokeWidth = strokeWidth,
                color = color
        )(this)
}

internal fun DrawScope.drawRoundBorderRect(
        edge: BorderEdge,
        paintFill: Paint,
        paintStroke: Paint,
        radius: Float = 30.0f
) {
    // Each handle is 28dp along the edge and 6dp across it, centred on the edge line, so half of
    // it lies outside the bounds.
    when (edge) {
        // For example, at density 2 with halfWidth 100, the rectangle spans x 72 to 128 and y -6
        // to 6.
        BorderEdge.TOP -> canvas.drawRoundBorderRect(
                halfWidth - 14.dp.toPx(),
                -3.dp.toPx(),
                halfWidth + 14.dp.toPx(),
                3.dp.toPx(),
                paintFill,
                paintStroke,
                radius
        )
        BorderEdge.BOTTOM -> canvas.drawRoundBorderRect(
                halfWidth - 14.dp.toPx(),
                height - 3.dp.toPx(),
                halfWidth + 14.dp.toPx(),
                height + 3.dp.toPx(),
                paintFill,
                paintStroke,
                radius
        )
        BorderEdge.LEFT -> canvas.drawRoundBorderRect(
                -3.dp.toPx(),
                halfHeight - 14.dp.toPx(),
                3.dp.toPx(),
                halfHeight + 14.dp.toPx(),
                paintFill,
                paintStroke,
                radius
        )
        BorderEdge.RIGHT -> canvas.drawRoundBorderRect(
                width - 3.dp.toPx(),
                halfHeight - 14.dp.toPx(),
                width + 3.dp.toPx(),
                halfHeight + 14.dp.toPx(),
                paintFill,
                paintStroke,
                radius
        )
    }
}

private fun Canvas.drawRoundBorderRect(
        left: Float,  // the X coordinate of the left side of the rectangle
        top: Float,  // the Y coordinate of the top of the rectangle
        right: Float,  // the X coordinate of the right side of the rectangle
        bottom: Float,  // the Y coordinate of the bottom of the rectangle
        paintFill: Paint,
        paintStroke: Paint,
        radius: Float = 30.0f
) {
    // The fill is drawn before the stroke so the outline stays visible on top; reversing the order
    // would let the fill cover the inner half of the stroke.
    drawRoundRect(left, top, right, bottom, radius, radius, paintFill)
    drawRoundRect(left, top, right, bottom, radius, radius, paintStroke)
}

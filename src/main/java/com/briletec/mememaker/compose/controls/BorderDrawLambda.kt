/*
 * Draws a node's content first, then a rectangular outline in the given color over it, then one
 * decoration for each BorderEdge value using the supplied fill and stroke paints.
 */
package com.briletec.mememaker.compose.controls

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import com.briletec.mememaker.compose.utils.canvas

class BorderDrawLambda(private val color: Color, private val strokeWidth: Float,
                       private val paintStroke: Paint, private val paintFill: Paint
) : Function1<ContentDrawScope, Unit> {
    override fun invoke(drawScope: ContentDrawScope) {
        drawScope.drawContent()
        drawScope.canvas.apply {
            // Both the outline and the stroke paint get the same pixel width: with density 2 and
            // strokeWidth 1 that is 2 * 1 * 3 = 6 px.
            val multiply = 3f
            drawScope.drawRect(
                color,
                style = Stroke(
                    width = drawScope.density * strokeWidth * multiply
                )
            )

            paintStroke.strokeWidth = drawScope.density * strokeWidth * multiply
            for (edge in BorderEdge.values()) {
                drawScope.drawRoundBorderRect(edge, paintFill, paintStroke)
            }
        }
    }
}

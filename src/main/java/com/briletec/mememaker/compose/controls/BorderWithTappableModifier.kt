/*
 * Builds a composable modifier that draws content with a border on top by passing BorderDrawLambda
 * a white fill paint and a blue stroke paint. Both paints are remembered, so the same Paint
 * objects survive recomposition and are reused on every draw pass.
 */
package com.briletec.mememaker.compose.controls

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.PaintingStyle

class BorderWithTappableModifier(private val strokeWidth: Float, private val color: Color) {

    /**
     * Has to be called during composition because it uses remember, and it returns the given
     * modifier with the border drawing appended.
     */
    @Composable
    operator fun invoke(composed: Modifier): Modifier {
        val paintFill = remember {
            Paint().apply {
                color = Color.White
                strokeWidth = this@BorderWithTappableModifier.strokeWidth
                style = PaintingStyle.Fill
            }
        }
        val paintStroke = remember {
            Paint().apply {
                color = Color.Blue
                strokeWidth = this@BorderWithTappableModifier.strokeWidth
                style = PaintingStyle.Stroke
            }
        }

        return composed.drawWithContent(BorderDrawLambda(color, strokeWidth, paintStroke, paintFill))
    }
}

/*
 * Draw callback filling a circle of the given radius with a solid color at the scope's center.
 */
package com.briletec.mememaker.compose.screen.draw

import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawscope.DrawScope

class CircleBrushDraw(
    private val brush: SolidColor,
    private val radius: Float
) : (DrawScope) -> Unit {
    override fun invoke(canvas: DrawScope) {
        canvas.drawCircle(brush, radius)
    }
}

/*
 * Modifier that draws a rectangular stroke, blue and 2 px wide by default, around the bounds of
 * the modified element.
 */
package com.briletec.mememaker.compose.controls

import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke

fun Modifier.seine(strokeWidth: Float = 2f, color: Color = Color.Blue): Modifier = composed {
    // Outlines the content bounds with a stroke
    drawWithContent {
        // Content is drawn first so the outline sits on top of it.
        drawContent()
        drawRect(color, style = Stroke(strokeWidth))
    }
}

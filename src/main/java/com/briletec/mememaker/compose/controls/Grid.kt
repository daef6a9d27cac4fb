/*
 * Builds the grid border modifier inside composed, forwarding padding, colours, stroke width and
 * the save flag to GridBorderModifier.
 */
package com.briletec.mememaker.compose.controls

import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

fun Modifier.grid(
        padding: Dp,
        frameBackgroundColor: Color,
        needSave: Boolean,
        strokeWidth: Dp = 0.4.dp,
        color: Color = Color.White,
        backgroundId: Int? = null,
        saveImageBorder: ((Float, Float, Float, Float) -> Unit)? = null
) = composed {
        // A null saveImageBorder is replaced by a callback that ignores its four floats, so
        // GridBorderModifier always receives a non-null function.
        GridBorderModifier(
                backgroundId = backgroundId,
                padding = padding,
                strokeWidth = strokeWidth,
                color = color,
                frameBackgroundColor = frameBackgroundColor,
                saveImageBorder = saveImageBorder ?: { _, _, _, _ -> },
                needSave = needSave
        )(this)
}

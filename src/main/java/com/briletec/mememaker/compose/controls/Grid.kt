package com.briletec.mememaker.compose.controls

import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color

/**
 * Draws a grid border inset by the padding. saveImageBorder may receive the border bounds as four
 * floats, while needSave is passed on unchanged.
 */
fun Modifier.grid(
        padding: Float,
        frameBackgroundColor: Color,
        needSave: Boolean,
        strokeWidth: Float = 0.4f,
        color: Color = Color.White,
        backgroundId: Int? = null,
        saveImageBorder: ((Float, Float, Float, Float) -> Unit)? = null
) = composed(
        factory = GridBorderModifier(
                backgroundId = backgroundId,
                padding = padding,
                strokeWidth = strokeWidth,
                borderColor = color,
                frameBackground = frameBackgroundColor,
                saveImageBorder = saveImageBorder,
                needSave = needSave
        )
)

/*
 * Value holder for the brush color and size that PaintSizePreview reads.
 */
package com.briletec.mememaker.compose.screen.draw

import androidx.compose.ui.graphics.Color

data class PaintSizePreviewState(val color: Color, val radius: Int)

/*
 * Renders the draw screen's paint size preview from its shape tool panel state inside an animated
 * visibility scope.
 */
package com.briletec.mememaker.compose.screen.draw

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable

class AnimatedPaintSizePreview(private val state: DrawScreenState) {

    @Composable
    fun AnimatedVisibilityScope.invoke() {
        PaintSizePreview(state.shapeToolPanelState.paintSizePreviewState)
    }
}

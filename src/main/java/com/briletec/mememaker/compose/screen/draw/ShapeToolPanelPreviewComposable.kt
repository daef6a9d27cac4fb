/*
 * Invokable wrapper that renders ShapeToolPanelPreview with no arguments.
 */
package com.briletec.mememaker.compose.screen.draw

import androidx.compose.runtime.Composable

class ShapeToolPanelPreviewComposable {

    @Composable
    operator fun invoke() {
        ShapeToolPanelPreview()
    }
}

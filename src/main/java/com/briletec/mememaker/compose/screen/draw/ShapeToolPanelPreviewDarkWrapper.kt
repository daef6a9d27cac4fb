/*
 * Composable wrapper that only calls the dark shape tool panel preview.
 */
package com.briletec.mememaker.compose.screen.draw

import androidx.compose.runtime.Composable

internal class ShapeToolPanelPreviewDarkWrapper {

    @Composable
    fun invoke() {
        ShapeToolPanelPreviewDark()
    }
}

/*
 * Wrapper whose invoke renders ToolPanelSelectableItemPreview inside a composable context.
 */
package com.briletec.mememaker.compose.composable

import androidx.compose.runtime.Composable

class ToolPanelSelectableItemPreviewComposable() {
    @Composable
    operator fun invoke() {
        ToolPanelSelectableItemPreview()
    }
}

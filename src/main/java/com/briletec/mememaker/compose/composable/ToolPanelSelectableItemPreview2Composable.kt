/*
 * Wrapper whose invoke renders ToolPanelSelectableItemPreview2 inside a composable context.
 */
package com.briletec.mememaker.compose.composable

import androidx.compose.runtime.Composable

class ToolPanelSelectableItemPreview2Composable() {
    @Composable
    operator fun invoke() {
        ToolPanelSelectableItemPreview2()
    }
}

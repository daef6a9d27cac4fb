/*
 * Wrapper whose invoke renders ToolPanelSelectableItemPreview3 inside a composable context.
 */
package com.briletec.mememaker.compose.composable

import androidx.compose.runtime.Composable

class ToolPanelSelectableItemPreview3Composable() {
    @Composable
    operator fun invoke() {
        ToolPanelSelectableItemPreview3()
    }
}

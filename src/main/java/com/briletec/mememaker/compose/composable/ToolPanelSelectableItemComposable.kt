/*
 * Keeps a selectable tool panel state, a modifier and a click callback taking that state type,
 * passing all three to ToolPanelSelectableItem on invoke.
 */
package com.briletec.mememaker.compose.composable

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class ToolPanelSelectableItemComposable(
    private val state: ToolPanelSelectableState,
    private val modifier: Modifier,
    private val onClick: (ToolPanelSelectableState) -> Unit,
) {
    @Composable
    operator fun invoke() {
        ToolPanelSelectableItem(state, modifier, onClick)
    }
}

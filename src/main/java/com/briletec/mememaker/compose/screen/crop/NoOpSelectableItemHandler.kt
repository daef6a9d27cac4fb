/*
 * A click handler for selectable items that does nothing, for callers with no selection behavior
 * to connect.
 */
package com.briletec.mememaker.compose.screen.crop

import com.briletec.mememaker.compose.composable.ToolPanelSelectableState

object NoOpSelectableItemHandler : (ToolPanelSelectableState) -> Unit {
    override fun invoke(p1: ToolPanelSelectableState) {}
}

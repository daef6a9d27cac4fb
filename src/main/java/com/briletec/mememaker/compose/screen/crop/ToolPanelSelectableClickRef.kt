/*
 * Wraps a CropViewModel as a selectable-state callback that passes each state it receives
 * unchanged to toolPanelSelectableClick.
 */
package com.briletec.mememaker.compose.screen.crop

import com.briletec.mememaker.compose.composable.ToolPanelSelectableState

private class ToolPanelSelectableClickRef(
    private val receiver: CropViewModel
): (ToolPanelSelectableState) -> Unit {

    override fun invoke(p1: ToolPanelSelectableState) {
        receiver.toolPanelSelectableClick(p1)
    }
}

/*
 * Wraps a CropViewModel as a tool-panel callback that passes every clicked item to toolPanelClick.
 */
package com.briletec.mememaker.compose.screen.crop

import com.briletec.mememaker.compose.composable.ToolPanelItem

private class ToolPanelClickRef(
    private val receiver: CropViewModel
): (ToolPanelItem) -> Unit {

    override fun invoke(p1: ToolPanelItem) {
        receiver.toolPanelClick(p1)
    }
}

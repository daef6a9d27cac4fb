/*
 * Turns DrawViewModel.clickToolPanelItem into a function value that takes a ToolPanelItem,
 * forwarding each call unchanged to the held view model.
 */
package com.briletec.mememaker.compose.screen.draw

import com.briletec.mememaker.compose.composable.ToolPanelItem

class ClickToolPanelItemReference(
    private val viewModel: DrawViewModel
): Function1<ToolPanelItem, Unit> {
    override fun invoke(toolItem: ToolPanelItem) {
        viewModel.clickToolPanelItem(toolItem)
    }
}

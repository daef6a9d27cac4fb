/*
 * A tool-panel click handler that ignores every item it receives.
 */
package com.briletec.mememaker.compose.screen.crop

import com.briletec.mememaker.compose.composable.ToolPanelItem

object NoOpToolPanelClickHandler : (ToolPanelItem) -> Unit {
    override fun invoke(p1: ToolPanelItem) {}
}

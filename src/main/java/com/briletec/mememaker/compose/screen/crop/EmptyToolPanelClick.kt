/*
 * Tool-panel click handler that ignores every item it receives.
 */
package com.briletec.mememaker.compose.screen.crop

import com.briletec.mememaker.compose.composable.ToolPanelItem

private object EmptyToolPanelClick : (ToolPanelItem) -> Unit {

    override fun invoke(value: ToolPanelItem) {}
}

/*
 * Selectable tool-panel click handler that does nothing with any state passed to it.
 */
package com.briletec.mememaker.compose.screen.crop

import com.briletec.mememaker.compose.composable.ToolPanelSelectableState

private object EmptyToolPanelSelectableClick : (ToolPanelSelectableState) -> Unit {

    override fun invoke(value: ToolPanelSelectableState) {}
}

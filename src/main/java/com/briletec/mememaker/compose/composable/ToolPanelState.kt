/*
 * Bundles the tool panel items, the expanded panels and an expand flag, defaulting to empty lists
 * and false.
 */
package com.briletec.mememaker.compose.composable

import com.briletec.mememaker.compose.base.Identifiable

data class ToolPanelState(
    val toolPanelItems: List<ToolPanelItem> = listOf(),

    val expandedPanels: List<ExpandedPanel> = listOf(),
    val showToolPanelExpand: Boolean = false
) : Identifiable {
    /**
     * Uses only the class name, so every instance shares one serial.
     */
    override val serial: String
        get() = ToolPanelState::class.simpleName.toString()
}

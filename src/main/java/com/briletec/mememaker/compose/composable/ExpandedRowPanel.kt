/*
 * Panel variant holding selectable items; serial is only the class name, ignoring the list.
 */
package com.briletec.mememaker.compose.composable

import com.briletec.mememaker.compose.base.Identifiable

data class ExpandedRowPanel(
    val toolPanelSelectableItems: List<Identifiable> = emptyList()
) : ExpandedPanel {

    override val serial: String
        get() = ExpandedRowPanel::class.simpleName.toString()
}

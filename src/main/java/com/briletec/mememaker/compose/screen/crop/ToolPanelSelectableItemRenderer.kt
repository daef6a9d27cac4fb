/*
 * Draws one selectable tool-panel entry from a generic Identifiable and sends clicks on it to the
 * handler given at construction.
 */
package com.briletec.mememaker.compose.screen.crop

import androidx.compose.runtime.Composable
import com.briletec.mememaker.compose.base.Identifiable
import com.briletec.mememaker.compose.composable.ToolPanelSelectableItem
import com.briletec.mememaker.compose.composable.ToolPanelSelectableState

class ToolPanelSelectableItemRenderer(private val toolPanelSelectableItemClick: (ToolPanelSelectableState) -> Unit) {
    @Composable
    operator fun invoke(it: Identifiable) {
        (it as? ToolPanelSelectableState)?.let { state ->
            ToolPanelSelectableItem(
                state = state,
                function = toolPanelSelectableItemClick
            )
        }
    }
}

/*
 * Stores the ratio options, click callbacks, apply action and modifier, then draws ToolPanel with
 * them when invoked as a composable.
 */
package com.briletec.mememaker.compose.screen.crop

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.briletec.mememaker.compose.composable.ToolPanelItem
import com.briletec.mememaker.compose.composable.ToolPanelSelectableState

class ToolPanelContentLambda(
    private val ratioItems: List<ToolPanelSelectableState>,
    private val toolPanelClick: (ToolPanelItem) -> Unit,
    private val toolPanelSelectableItemClick: (ToolPanelSelectableState) -> Unit,
    private val applyClick: () -> Unit,
    private val modifier: Modifier,
) {
    @Composable
    operator fun invoke() {
        // Every call draws with the values fixed at construction, so changing the ratio options or
        // the handlers needs a new instance.
        ToolPanel(
            ratioItems = ratioItems,
            toolPanelClick = toolPanelClick,
            toolPanelSelectableItemClick = toolPanelSelectableItemClick,
            applyClick = applyClick,
            modifier = modifier
        )
    }
}

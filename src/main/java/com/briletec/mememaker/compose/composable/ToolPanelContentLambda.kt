/*
 * Wraps a ToolPanel call as a composable content block. It captures the panel state, modifier,
 * item renderer, item click handler and apply handler.
 */
package com.briletec.mememaker.compose.composable

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.briletec.mememaker.compose.base.Identifiable

private class ToolPanelContentLambda(
    private val state: ToolPanelState,
    private val modifier: Modifier,
    private val toolPanelSelectableItem: @Composable (Identifiable) -> Unit,
    private val toolPanelClick: (ToolPanelItem) -> Unit,
    private val applyClick: () -> Unit
) : @Composable () -> Unit {
    @Composable
    override operator fun invoke() {
        // The arguments are positional, so their order must match ToolPanel's parameter order.
        ToolPanel(
            state,
            modifier,
            toolPanelSelectableItem,
            toolPanelClick,
            applyClick
        )
    }
}

/*
 * A click callback that reports the captured tool panel state to the optional handler, and does
 * nothing when that handler is null.
 */
package com.briletec.mememaker.compose.composable

private class ToolPanelItemClickHandler(
    private val onClick: ((ToolPanelSelectableState) -> Unit)?,
    private val state: ToolPanelSelectableState
) : () -> Unit {
    override fun invoke() {
        onClick?.invoke(state)
    }
}

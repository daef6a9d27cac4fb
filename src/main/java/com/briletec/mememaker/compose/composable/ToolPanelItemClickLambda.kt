/*
 * Binds one tool panel item to an optional click handler and passes that item when invoked; a null
 * handler does nothing.
 */
package com.briletec.mememaker.compose.composable

private class ToolPanelItemClickLambda(
    private val onClick: ((ToolPanelItem) -> Unit)?,
    private val item: ToolPanelItem
) : () -> Unit {
    override fun invoke() {
        onClick?.invoke(item)
    }
}

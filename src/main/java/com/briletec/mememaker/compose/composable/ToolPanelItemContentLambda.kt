/*
 * A composable block that draws one ToolPanelItem with the captured modifier and optional click
 * handler. It can be passed wherever no-argument content is expected.
 */
package com.briletec.mememaker.compose.composable

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

private class ToolPanelItemContentLambda(
    private val item: ToolPanelItem,
    private val modifier: Modifier,
    private val onClick: ((ToolPanelItem) -> Unit)?
) : @Composable () -> Unit {
    @Composable
    override operator fun invoke() {
        ToolPanelItem(item, modifier, onClick)
    }
}

/*
 * A composable block that only calls ToolPanelItemPreview, so that preview can be passed as
 * content.
 */
package com.briletec.mememaker.compose.composable

import androidx.compose.runtime.Composable

private class ToolPanelItemPreviewLambda : @Composable () -> Unit {
    @Composable
    override operator fun invoke() {
        ToolPanelItemPreview()
    }
}

/*
 * Runs ToolPanelPreview as a composable object that takes no arguments.
 */
package com.briletec.mememaker.compose.screen.crop

import androidx.compose.runtime.Composable

object ToolPanelPreviewLambda {
    @Composable
    operator fun invoke() {
        ToolPanelPreview()
    }
}

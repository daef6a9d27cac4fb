/*
 * Keeps the drawing screen's state and callbacks so that the screen can be invoked later as a
 * no-argument composable, forwarding each stored value unchanged to DrawScreen. Unlike
 * DrawScreenContent2, every handler here is non-null, and no state of its own is kept.
 */
package com.briletec.mememaker.compose.screen.draw

import androidx.compose.runtime.Composable

import com.briletec.mememaker.compose.base.Identifiable
import com.briletec.mememaker.compose.composable.ToolPanelItem

class DrawScreenLambda(
    private val state: DrawScreenState,
    private val snackbar: @Composable (() -> Unit),
    private val changeDrawData: ChangeDrawData,
    private val revertDrawData: () -> Unit,
    private val toolPanelClick: (ToolPanelItem) -> Unit,
    private val onApplyClick: () -> Unit,
    private val onSelectableClick: (Identifiable) -> Unit,
) {
    @Composable
    operator fun invoke() {
        DrawScreen(
            state = state,
            snackbar = snackbar,
            changeDrawData = changeDrawData,
            revertDrawData = revertDrawData,
            toolPanelClick = toolPanelClick,
            onApplyClick = onApplyClick,
            onSelectableClick = onSelectableClick
        )
    }
}

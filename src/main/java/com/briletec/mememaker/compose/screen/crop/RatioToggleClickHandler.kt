/*
 * Intercepts tool-panel clicks: the ratio item flips a shared showRatio flag in place, and every
 * other item goes to the wrapped click handler.
 */
package com.briletec.mememaker.compose.screen.crop

import androidx.compose.runtime.MutableState
import com.briletec.mememaker.R
import com.briletec.mememaker.compose.composable.ToolPanelItem

class RatioToggleClickHandler(
    private val toolPanelClick: (ToolPanelItem) -> Unit,
    private val showRatio: MutableState<Boolean>
) :
    (ToolPanelItem) -> Unit {
    override fun invoke(it: ToolPanelItem) {
        // Items are matched by drawable resource id, so the ratio item never reaches
        // toolPanelClick.
        if (it.resourceId == R.drawable.ic_ratio) {
            showRatio.value = !showRatio.value
        } else {
            toolPanelClick(it)
        }
    }
}

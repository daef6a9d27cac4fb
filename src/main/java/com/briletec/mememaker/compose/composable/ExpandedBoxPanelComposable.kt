/*
 * Holds a box panel and a composable slot taking an Identifiable, handing both to ExpandedBoxPanel
 * whenever invoked in composition.
 */
package com.briletec.mememaker.compose.composable

import androidx.compose.runtime.Composable
import com.briletec.mememaker.compose.base.Identifiable

class ExpandedBoxPanelComposable(
    private val panel: ExpandedBoxPanel,
    private val toolPanelSelectableItem: @Composable (Identifiable) -> Unit,

) {
    @Composable
    operator fun invoke() {
        ExpandedBoxPanel(panel, toolPanelSelectableItem)
    }
}

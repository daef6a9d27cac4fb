/*
 * Holds a row panel and a composable slot taking an Identifiable, handing both to ExpandedRowPanel
 * whenever invoked in composition.
 */
package com.briletec.mememaker.compose.composable

import androidx.compose.runtime.Composable
import com.briletec.mememaker.compose.base.Identifiable

class ExpandedRowPanelComposable(
    private val panel: ExpandedRowPanel,
    private val toolPanelSelectableItem: @Composable (Identifiable) -> Unit,

    ) {
    @Composable
    operator fun invoke() {
        ExpandedRowPanel(panel, toolPanelSelectableItem)
    }
}

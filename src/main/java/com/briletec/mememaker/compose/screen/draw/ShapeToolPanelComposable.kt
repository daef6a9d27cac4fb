/*
 * Captures a shape tool panel's state, modifier, item composable and apply callback at
 * construction. When invoked during composition, it renders ShapeToolPanel with exactly those
 * values.
 */
package com.briletec.mememaker.compose.screen.draw

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.briletec.mememaker.compose.base.Identifiable

class ShapeToolPanelComposable(
    private val state: ShapeToolPanelState,
    private val modifier: Modifier,
    private val toolPanelSelectableItem: @Composable (identifiable: Identifiable) -> Unit,
    private val applyClick: () -> Unit
) {

    /**
     * All inputs are fixed per instance, so showing different state needs a new instance.
     */
    @Composable
    operator fun invoke() {
        ShapeToolPanel(
            state = state,
            modifier = modifier,
            toolPanelSelectableItem = toolPanelSelectableItem,
            applyClick = applyClick
        )
    }
}

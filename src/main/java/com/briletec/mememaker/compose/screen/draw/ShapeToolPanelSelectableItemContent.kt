/*
 * Renders one shape tool panel selectable item for an untyped item captured at construction and
 * passes the click callback through unchanged.
 */
package com.briletec.mememaker.compose.screen.draw

import androidx.compose.runtime.Composable

import com.briletec.mememaker.compose.base.Identifiable

class ShapeToolPanelSelectableItemContent(
    private val item: Any,
    private val onSelectableClick: (Identifiable) -> Unit
) {

    @Composable
    fun invoke() {
        ShapeToolPanelSelectableItem(
            item = item,
            onSelectableClick = onSelectableClick
        )
    }
}

/*
 * Item renderer that wraps an identifiable in DrawToolPanelSelectableItem and hands the stored
 * click callback through unchanged.
 */
package com.briletec.mememaker.compose.screen.draw

import androidx.compose.runtime.Composable

import com.briletec.mememaker.compose.base.Identifiable

class SelectableItemContent(private val onSelectableClick: (Identifiable) -> Unit) {

    @Composable
    fun invoke(identifiable: Identifiable) {
        DrawToolPanelSelectableItem(
            item = identifiable,
            onSelectableClick = onSelectableClick
        )
    }
}

/*
 * Composable renderer that shows one identifiable entry as a draw tool panel selectable item and
 * forwards its clicks to the stored callback.
 */
package com.briletec.mememaker.compose.screen.draw

import androidx.compose.runtime.Composable

import com.briletec.mememaker.compose.base.Identifiable

class DrawToolPanelSelectableItemContent(private val onSelectableClick: (Identifiable) -> Unit) {

    @Composable
    fun invoke(identifiable: Identifiable) {
        DrawToolPanelSelectableItem(
            item = identifiable,
            onSelectableClick = onSelectableClick
        )
    }
}

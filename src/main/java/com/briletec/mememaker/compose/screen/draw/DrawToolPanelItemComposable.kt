/*
 * Renders any item through DrawToolPanelSelectableItem, passing the Identifiable click handler
 * through unchanged.
 */
package com.briletec.mememaker.compose.screen.draw

import androidx.compose.runtime.Composable

import com.briletec.mememaker.compose.base.Identifiable

@Composable
fun DrawToolPanelItemComposable(item: Any, onSelectableClick: (Identifiable) -> Unit) =
    DrawToolPanelSelectableItem(item, onSelectableClick)

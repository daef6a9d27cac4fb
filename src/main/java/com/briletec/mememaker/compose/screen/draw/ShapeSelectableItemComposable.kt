/*
 * Renders one shape tool panel item for the given Identifiable, and IdentifiableNoOpConsumer
 * ignores its clicks.
 */
package com.briletec.mememaker.compose.screen.draw

import androidx.compose.runtime.Composable
import com.briletec.mememaker.compose.base.Identifiable

@Composable
fun ShapeSelectableItemComposable(identifiable: Identifiable) {
    ShapeToolPanelSelectableItem(
        item = identifiable,
        onSelectableClick = IdentifiableNoOpConsumer
    )
}

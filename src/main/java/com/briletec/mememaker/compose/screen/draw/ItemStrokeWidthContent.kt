/*
 * Wraps ItemStrokeWidth for the draw screen. It forwards the state and modifier, and the click
 * handler becomes ItemStrokeWidth's selection handler.
 */
package com.briletec.mememaker.compose.screen.draw

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun ItemStrokeWidthContent(
    state: ItemStrokeWidthState,
    modifier: Modifier,
    onClick: (ItemStrokeWidthState) -> Unit
) {
    ItemStrokeWidth(
        state = state,
        modifier = modifier,
        selectHandler = onClick
    )
}

/*
 * Stores a state and click handler, passing both to ColorItem when invoked during composition.
 */
package com.briletec.mememaker.compose.composable

import androidx.compose.runtime.Composable

class ColorItemComposable(
    private val state: ColorItemState,
    private val onItemClick: (ColorItemState) -> Unit,
) {
    @Composable
    operator fun invoke() {
        ColorItem(state, onItemClick)
    }
}

/*
 * No-argument action that passes its stored state to the click handler.
 */
package com.briletec.mememaker.compose.composable

class ColorItemClickAction(
    private val onItemClick: (ColorItemState) -> Unit,
    private val state: ColorItemState,
) : () -> Unit {
    override fun invoke() {
        onItemClick(state)
    }
}

/*
 * Click callback passing its stroke-width item state to the handler, doing nothing when the
 * handler is null.
 */
package com.briletec.mememaker.compose.screen.draw

class StrokeWidthClickAction(
    private val onClick: ((ItemStrokeWidthState) -> Unit)?,
    private val state: ItemStrokeWidthState
) : () -> Unit {
    override fun invoke() {
        onClick?.invoke(state)
    }
}

/*
 * Click handler that picks its target at call time: done when state.hasGoToFontName is true,
 * otherwise goToFontWeight; a null pick does nothing.
 */
package com.briletec.mememaker.compose.screen.setupfont

class FontDoneAction(
    private val state: ControlsState,
    private val done: (() -> Unit)?,
    private val goToFontWeight: (() -> Unit)?,
) : () -> Unit {
    override fun invoke() {
        val callback = if (state.hasGoToFontName) done else goToFontWeight
        callback?.invoke()
    }
}

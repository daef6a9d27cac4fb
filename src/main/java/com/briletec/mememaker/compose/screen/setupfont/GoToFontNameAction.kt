/*
 * Non-null () -> Unit wrapper that runs goToFontName if present and otherwise does nothing.
 */
package com.briletec.mememaker.compose.screen.setupfont

class GoToFontNameAction(
    private val goToFontName: (() -> Unit)?,
) : () -> Unit {
    override fun invoke() {
        goToFontName?.invoke()
    }
}

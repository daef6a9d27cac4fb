/*
 * Click action that asks the supplied callback to open the Font setup destination.
 */
package com.briletec.mememaker.compose.screen.downloadfont

class OpenFontSetupAction(private val openSetupFont: (SetupFontDestination) -> Unit): () -> Unit {
    override fun invoke() {
        openSetupFont(SetupFontDestination.Font)
    }
}

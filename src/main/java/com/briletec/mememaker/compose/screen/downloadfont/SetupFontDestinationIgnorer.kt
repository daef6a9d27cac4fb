/*
 * Setup destination callback that ignores whichever destination it is given.
 */
package com.briletec.mememaker.compose.screen.downloadfont

class SetupFontDestinationIgnorer: (SetupFontDestination) -> Unit {
    override fun invoke(destination: SetupFontDestination) {  }
}

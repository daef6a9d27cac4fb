/*
 * Closed set of setup targets, None, Font or Weight, passed to setup callbacks.
 */
package com.briletec.mememaker.compose.screen.downloadfont

sealed interface SetupFontDestination {
    data object None: SetupFontDestination
    data object Font: SetupFontDestination
    data object Weight: SetupFontDestination
}

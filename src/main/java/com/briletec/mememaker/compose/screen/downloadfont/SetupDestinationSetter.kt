/*
 * Writes a chosen setup destination into a shared MutableState, so Compose code that reads that
 * state recomposes when it changes.
 */
package com.briletec.mememaker.compose.screen.downloadfont

import androidx.compose.runtime.MutableState

/** Remembers which setup screen should be opened. */
internal class SetupDestinationSetter(private val needOpenSetupFont : MutableState<SetupFontDestination>) : (SetupFontDestination) -> Unit {
    override fun invoke(destination: SetupFontDestination) {
        needOpenSetupFont.value = destination
    }
}

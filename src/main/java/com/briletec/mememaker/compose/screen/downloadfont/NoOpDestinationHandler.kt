/*
 * Exposes one shared (SetupFontDestination) -> Unit instance, via its companion, that discards any
 * destination passed.
 */
package com.briletec.mememaker.compose.screen.downloadfont

internal class NoOpDestinationHandler : (SetupFontDestination) -> Unit {
    override operator fun invoke(it: SetupFontDestination) = Unit

    companion object {
        val instance = NoOpDestinationHandler()
    }
}

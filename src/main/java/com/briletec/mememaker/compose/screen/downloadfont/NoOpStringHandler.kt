/*
 * Exposes one shared (String) -> Unit instance, via its companion, that ignores the text.
 */
package com.briletec.mememaker.compose.screen.downloadfont

internal class NoOpStringHandler : (String) -> Unit {
    override operator fun invoke(it: String) = Unit

    companion object {
        val instance = NoOpStringHandler()
    }
}

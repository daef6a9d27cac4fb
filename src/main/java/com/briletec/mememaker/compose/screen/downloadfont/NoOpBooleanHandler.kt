/*
 * Exposes one shared (Boolean) -> Unit instance, via its companion, that ignores its argument.
 */
package com.briletec.mememaker.compose.screen.downloadfont

internal class NoOpBooleanHandler : (Boolean) -> Unit {
    override operator fun invoke(boolean: Boolean) = Unit

    companion object {
        val instance = NoOpBooleanHandler()
    }
}

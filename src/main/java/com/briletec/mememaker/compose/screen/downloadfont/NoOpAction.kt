/*
 * Exposes one shared no-op () -> Unit instance through its companion object.
 */
package com.briletec.mememaker.compose.screen.downloadfont

/**
 * A do-nothing callback.
 */
internal class NoOpAction : () -> Unit {
    override operator fun invoke() = Unit

    companion object {
        val instance = NoOpAction()
    }
}

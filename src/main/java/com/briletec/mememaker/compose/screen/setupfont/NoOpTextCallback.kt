package com.briletec.mememaker.compose.screen.setupfont

/**
 * Stateless (String) -> Unit singleton that discards every string passed in.
 */
internal object NoOpTextCallback : (String) -> Unit {
    override fun invoke(text: String) {}
}

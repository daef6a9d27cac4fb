package com.briletec.mememaker.compose.screen.setupfont

/**
 * A (String) -> Unit object whose body ignores the given text.
 */
internal object NoOpStringCallback : (String) -> Unit {
    override fun invoke(text: String) {}
}

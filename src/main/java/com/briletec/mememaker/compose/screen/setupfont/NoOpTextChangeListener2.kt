package com.briletec.mememaker.compose.screen.setupfont

/**
 * Singleton text listener whose invoke has an empty body, so new text is dropped.
 */
internal object NoOpTextChangeListener2 : (String) -> Unit {
    override fun invoke(newText: String) {}
}

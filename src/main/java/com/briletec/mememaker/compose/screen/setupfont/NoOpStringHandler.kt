package com.briletec.mememaker.compose.screen.setupfont

/**
 * Shared string handler object that accepts any text and does nothing.
 */
internal object NoOpStringHandler : (String) -> Unit {
    override fun invoke(text: String) {}
}

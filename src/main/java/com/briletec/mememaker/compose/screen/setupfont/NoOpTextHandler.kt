package com.briletec.mememaker.compose.screen.setupfont

/**
 * A (String) -> Unit object that takes text and performs no action.
 */
internal object NoOpTextHandler : (String) -> Unit {
    override fun invoke(text: String) {}
}

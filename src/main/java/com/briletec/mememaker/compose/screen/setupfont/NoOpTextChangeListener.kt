/*
 * Takes a string and ignores it, so it acts as a text change callback that does nothing.
 */
package com.briletec.mememaker.compose.screen.setupfont

object NoOpTextChangeListener : (String) -> Unit {
    override fun invoke(p1: String) {
    }
}

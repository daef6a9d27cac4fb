/*
 * Takes a string and ignores it, so it can serve as a do-nothing text callback.
 */
package com.briletec.mememaker.compose.screen.setupfont

object NoOpStringConsumer : (String) -> Unit {
    override fun invoke(p1: String) {
    }
}

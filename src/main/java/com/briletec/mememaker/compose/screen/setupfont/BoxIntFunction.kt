/*
 * Returns the Int offset it is given unchanged, as an identity function object.
 */
package com.briletec.mememaker.compose.screen.setupfont

object BoxIntFunction : (Int) -> Int {
    override fun invoke(offset: Int): Int {
        return offset
    }
}

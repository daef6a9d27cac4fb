/*
 * An Int-to-Int function that returns its argument unchanged, so 5 gives 5.
 */
package com.briletec.mememaker.compose.screen.setupfont

internal object IdentityIntFunction : Function1<Int, Int> {
    override fun invoke(p1: Int): Int = p1
}

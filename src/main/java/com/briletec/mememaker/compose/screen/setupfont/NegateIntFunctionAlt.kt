/*
 * Returns the negation of its argument, so 7 maps to -7 and 0 stays 0.
 */
package com.briletec.mememaker.compose.screen.setupfont

internal object NegateIntFunctionAlt : Function1<Int, Int> {
    override fun invoke(p1: Int): Int =
        -p1
}

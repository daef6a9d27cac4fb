/*
 * Returns the negated argument, so 4 gives -4. Int.MIN_VALUE wraps to itself on negation.
 */
package com.briletec.mememaker.compose.screen.setupfont

internal object NegateIntFunction : Function1<Int, Int> {
    override fun invoke(p1: Int): Int =
        -p1
}

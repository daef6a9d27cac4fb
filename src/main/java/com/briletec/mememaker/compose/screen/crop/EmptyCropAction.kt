/*
 * A shared no-op crop action callback; invoking it does nothing at all.
 */
package com.briletec.mememaker.compose.screen.crop

object EmptyCropAction : () -> Unit {
    override fun invoke() {}
}

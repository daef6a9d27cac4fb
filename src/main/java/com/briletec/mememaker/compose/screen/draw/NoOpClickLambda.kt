/*
 * Singleton click callback whose invocation does nothing and returns Unit.
 */
package com.briletec.mememaker.compose.screen.draw

object NoOpClickLambda : () -> Unit {
    override fun invoke() = Unit
}

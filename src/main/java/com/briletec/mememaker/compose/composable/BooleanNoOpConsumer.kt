/*
 * Boolean callback that ignores its argument and does nothing when invoked.
 */
package com.briletec.mememaker.compose.composable

object BooleanNoOpConsumer : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) { }
}

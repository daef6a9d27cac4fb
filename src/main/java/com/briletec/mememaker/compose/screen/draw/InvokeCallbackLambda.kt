/*
 * Holds a callback and forwards each invoke call to it unchanged.
 */
package com.briletec.mememaker.compose.screen.draw

class InvokeCallbackLambda(private val callback: () -> Unit) : () -> Unit {
    override fun invoke() = callback.invoke()
}

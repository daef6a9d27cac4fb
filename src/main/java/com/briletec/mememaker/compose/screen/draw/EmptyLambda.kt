/*
 * A shared no-op function object for places that require a callback.
 */
package com.briletec.mememaker.compose.screen.draw

class EmptyLambda : () -> Unit {

    override fun invoke(): Unit {}

    companion object {
        @get:JvmName("instance")
        val instance = EmptyLambda()
    }
}

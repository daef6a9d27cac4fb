/*
 * Holds a cancel callback and forwards each invoke call to it.
 */
package com.briletec.mememaker.compose.screen.draw

class CancelClickLambda(private val onCancelClick: () -> Unit) : () -> Unit {
    override fun invoke() = onCancelClick.invoke()
}

/*
 * A zero-argument action that does nothing, for any place a () -> Unit callback is required.
 */
package com.briletec.mememaker.compose.screen.crop

object NoOpUnitAction : () -> Unit {
    override fun invoke() {}
}

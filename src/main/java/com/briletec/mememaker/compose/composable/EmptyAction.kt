/*
 * Shared no-argument action whose invoke returns immediately without doing anything.
 */
package com.briletec.mememaker.compose.composable

object EmptyAction : () -> Unit {
    override fun invoke() { }
}

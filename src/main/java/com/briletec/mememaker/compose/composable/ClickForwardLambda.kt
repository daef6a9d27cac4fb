/*
 * Adapts a stored click handler into a no-argument function that forwards each call unchanged.
 */
package com.briletec.mememaker.compose.composable

private class ClickForwardLambda(
    private val onClick: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onClick()
    }
}

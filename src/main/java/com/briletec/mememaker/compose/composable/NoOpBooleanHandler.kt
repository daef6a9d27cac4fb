/*
 * A shared boolean callback that ignores every value it receives.
 */
package com.briletec.mememaker.compose.composable

private object NoOpBooleanHandler : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        // No operation
    }
}

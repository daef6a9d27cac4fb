/*
 * Passes the bound model and an empty string to the optional text callback; if the callback is
 * null, nothing happens.
 */
package com.briletec.mememaker.compose.composable

private class ClearTextLambda(
    private val onChangeText: ((EditTextViewModel, String) -> Unit)?,
    private val model: EditTextViewModel
) : () -> Unit {
    override fun invoke() {
        onChangeText?.invoke(model, "")
    }
}

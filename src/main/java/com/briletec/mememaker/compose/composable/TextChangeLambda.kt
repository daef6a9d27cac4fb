/*
 * Forwards each text edit, together with the bound model, to an optional callback; if the callback
 * is null, edits are dropped.
 */
package com.briletec.mememaker.compose.composable

private class TextChangeLambda(
    private val onChangeText: ((EditTextViewModel, String) -> Unit)?,
    private val model: EditTextViewModel
) : (String) -> Unit {
    override fun invoke(text: String) {
        onChangeText?.invoke(model, text)
    }
}

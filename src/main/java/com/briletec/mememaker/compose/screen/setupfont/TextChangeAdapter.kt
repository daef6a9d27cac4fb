/*
 * Adapts a one-argument text callback to a two-argument handler by dropping the EditTextViewModel
 * and forwarding only the new text.
 */
package com.briletec.mememaker.compose.screen.setupfont

import com.briletec.mememaker.compose.composable.EditTextViewModel

internal class TextChangeAdapter(private val onChangeText: (String) -> Unit) : (EditTextViewModel, String) -> Unit {
    override fun invoke(viewModel: EditTextViewModel, newText: String) {
        onChangeText(newText)
    }
}

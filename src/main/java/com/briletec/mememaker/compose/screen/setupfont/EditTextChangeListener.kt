/*
 * Adapts a callback that takes a model and new text to one that takes only the text, dropping the
 * model.
 */
package com.briletec.mememaker.compose.screen.setupfont

import com.briletec.mememaker.compose.composable.EditTextViewModel

class EditTextChangeListener(
    private val onChangeText: (String) -> Unit
) : (EditTextViewModel, String) -> Unit {
    override fun invoke(model: EditTextViewModel, newText: String) {
        onChangeText.invoke(newText)
    }
}

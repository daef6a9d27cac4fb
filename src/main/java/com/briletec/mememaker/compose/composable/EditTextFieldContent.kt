/*
 * Passes its arguments straight through to EditTextField. It renames keyboardOptions,
 * keyboardActions and onChangeText to that composable's options, actions and onTextChange
 * parameters, and adds no layout or state of its own.
 */
package com.briletec.mememaker.compose.composable

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun EditTextFieldContent(
    model: EditTextViewModel,
    modifier: Modifier,
    keyboardOptions: KeyboardOptions,
    keyboardActions: KeyboardActions,
    colors: TextFieldColors,
    onChangeText: (EditTextViewModel, String) -> Unit
) {
    EditTextField(
        model = model,
        modifier = modifier,
        options = keyboardOptions,
        actions = keyboardActions,
        colors = colors,
        onTextChange = onChangeText)
}

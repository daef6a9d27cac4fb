/*
 * Renders a Material text field driven by an EditTextViewModel, with a label, an optional clear
 * icon and an animated info line beneath it. The field never stores typed text itself: each edit
 * goes to onTextChange together with the model, and the text shown changes only when the caller
 * supplies a model with new text. Focus is tracked through one interaction source that the clear
 * icon also reads. Two color presets map LocalMemeColors theme colors onto TextFieldDefaults, with
 * every error color set to red.
 */
package com.briletec.mememaker.compose.composable

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.tooling.preview.Preview
import com.briletec.mememaker.compose.theme.TextStyles
import com.briletec.mememaker.compose.utils.LocalMemeColors
import com.briletec.ui.utils.cString

@Composable
fun EditTextField(
    model: EditTextViewModel,
    modifier: Modifier = Modifier,
    options: KeyboardOptions = KeyboardOptions.Default,
    actions: KeyboardActions = KeyboardActions(),
    colors: TextFieldColors = editTextDefaultColors(),
    onTextChange: ((EditTextViewModel, String) -> Unit)? = null,
) {
    val context = LocalContext.current

    // A resource id takes precedence over the plain string. The label is recomputed only when
    // either key changes, and when both are null the label slot stays empty.
    val labelText = remember(model.labelTextId, model.labelTextString) {
        model.labelTextId?.let { context.cString(it) } ?: model.labelTextString
    }

    // Keeps the last non-blank info text so it stays visible while the hide animation runs
    val lastInfoText = remember {
        // A null infoText at first composition starts the state as an empty AnnotatedString, which
        // InfoTextContent still receives while hidden.
        mutableStateOf(model.infoText ?: AnnotatedString(""))
    }
    // This state is written during composition, not in an effect. Null or blank values never
    // overwrite it, so a change from "Too short" to null keeps "Too short" on screen while the
    // exit animation runs.
    if (lastInfoText.value != model.infoText && !model.infoText.isNullOrBlank()) {
        lastInfoText.value = model.infoText
    }

    val interactionSource = remember { MutableInteractionSource() }
    // This is passed down as State rather than a Boolean, so the clear icon reads focus changes
    // itself.
    val isFocused = interactionSource.collectIsFocusedAsState()

    // animateContentSize smooths the height change as the info line appears or disappears. The
    // caller's modifier goes to the TextField, not to this Column.
    Column(
        modifier = Modifier.animateContentSize(),
        verticalArrangement = Arrangement.Top,
    ) {
        // The remembered lambda keeps the same identity across recompositions until the model or
        // the callback changes. With onTextChange null, typing has no effect and no clear icon is
        // shown.
        TextField(
            value = model.text,
            onValueChange = remember(model, onTextChange) {
                { text: String -> onTextChange?.invoke(model, text) }
            },
            modifier = modifier.fillMaxWidth(),
            enabled = model.isEnabled,
            textStyle = TextStyles.body,
            label = { labelText?.let { Text(it) } },
            trailingIcon = { onTextChange?.let { EditTextClearIcon(model, isFocused, it) } },
            isError = model.isError,
            keyboardOptions = options,
            keyboardActions = actions,
            interactionSource = interactionSource,
            colors = colors,
        )

        // Visibility follows the current model, but the content reads lastInfoText, so the text
        // stays filled while fading out.
        AnimatedVisibility(visible = !model.infoText.isNullOrBlank()) {
            InfoTextContent(lastInfoText, model)
        }
    }
}

@Preview
@Composable
fun EditTextFieldPreview() {
    // The pieces are joined without separating spaces, giving one long run that exercises wrapping
    // of the info line.
    val infoText =
        "test info text bla bla bla bla bla bla bla" +
                "test info text bla bla bla bla bla bla bl" +
                "test info text bla bla bla bla bla bla bl" +
                "test info text bla bla bla bla bla bla bl"
    EditTextField(
        EditTextViewModel(
            id = "1",
            text = "",
            labelTextString = "Имя",
            isEnabled = true,
            infoText = AnnotatedString(infoText),
        ),
    )
}

/**
 * Reads LocalMemeColors on each call, so it must run inside composition. It serves as
 * EditTextField's default colors parameter.
 */
@Composable
fun editTextDefaultColors() =
    TextFieldDefaults.textFieldColors(
        textColor = LocalMemeColors.current.editTextColor,
        disabledTextColor = LocalMemeColors.current.editTextColor,
        cursorColor = LocalMemeColors.current.cursorColor,
        errorCursorColor = Color.Red,
        focusedIndicatorColor = LocalMemeColors.current.focusedIndicatorColor,
        errorIndicatorColor = Color.Red,
        errorLeadingIconColor = Color.Red,
        errorTrailingIconColor = Color.Red,
        focusedLabelColor = LocalMemeColors.current.textHint,
        unfocusedLabelColor = LocalMemeColors.current.textHint,
        disabledLabelColor = LocalMemeColors.current.textHint,
        errorLabelColor = Color.Red,
    )

/**
 * Differs from editTextDefaultColors only in its transparent background and its explicit unfocused
 * indicator color.
 */
@Composable
fun editTextDownloadFontColors() =
    TextFieldDefaults.textFieldColors(
        textColor = LocalMemeColors.current.editTextColor,
        disabledTextColor = LocalMemeColors.current.editTextColor,
        backgroundColor = Color.Transparent,
        cursorColor = LocalMemeColors.current.cursorColor,
        errorCursorColor = Color.Red,
        focusedIndicatorColor = LocalMemeColors.current.focusedIndicatorColor,
        unfocusedIndicatorColor = LocalMemeColors.current.unfocusedIndicatorColor,
        errorIndicatorColor = Color.Red,
        errorLeadingIconColor = Color.Red,
        errorTrailingIconColor = Color.Red,
        focusedLabelColor = LocalMemeColors.current.textHint,
        unfocusedLabelColor = LocalMemeColors.current.textHint,
        disabledLabelColor = LocalMemeColors.current.textHint,
        errorLabelColor = Color.Red,
    )

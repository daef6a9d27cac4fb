/*
 * Builds a screen for entering a font weight. It shows a centered sample text in the given font
 * family, then a number-keyboard edit field that takes focus when the screen first appears, then a
 * hint text from a string resource. Each text change goes out through onChangeText, and the
 * keyboard's Done action calls onDone when one is given. Two previews render the same sample state
 * under the dark and the light theme.
 */
package com.briletec.mememaker.compose.screen.setupfont

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.briletec.mememaker.R
import com.briletec.mememaker.compose.composable.EditTextViewModel
import com.briletec.mememaker.compose.composable.EditTextField
import com.briletec.mememaker.compose.composable.editTextDownloadFontColors
import com.briletec.mememaker.compose.theme.MemeTheme
import com.briletec.mememaker.compose.theme.TextStyles
import com.briletec.mememaker.compose.theme.appFontFamily
import com.briletec.ui.utils.cString

@Composable
fun SelectFontWeight(
    state: SelectFontWeightState,
    family: FontFamily? = appFontFamily,
    onDone: (() -> Unit)? = null,
    onChangeText: (String) -> Unit
) {
    val context = LocalContext.current
    // The hint string is looked up again only when state.infoTextId changes, not on every
    // recomposition.
    val infoText = remember(state.infoTextId) {
        context.cString(state.infoTextId)
    }

    // Remembered so the same requester stays attached to the field across recompositions; a fresh
    // one each time would lose the link that requestFocus depends on.
    val fontNameFocusRequester = remember {
        FocusRequester()
    }

    // Keyed on Unit, this runs only when the screen first enters composition, after the
    // focusRequester modifier is attached, so later recompositions never pull focus back to the
    // field.
    LaunchedEffect(Unit) {
        fontNameFocusRequester.requestFocus()
    }

    // imePadding keeps the content above the keyboard that the auto-focus opens, and
    // navigationBarsPadding keeps it clear of the system navigation bar.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .imePadding()
            .navigationBarsPadding(),
        verticalArrangement = Arrangement.Top
    ) {
        Spacer(modifier = Modifier.height(20.dp))
        // The sample is drawn in the passed family; a null family leaves the font to the one from
        // the hint style.
        Text(
            text = state.exampleText,
            modifier = Modifier.fillMaxWidth(),
            fontSize = 20.sp,
            fontFamily = family,
            textAlign = TextAlign.Center,
            style = TextStyles.hintTextStyle()
        )

        Spacer(modifier = Modifier.height(20.dp))

        EditTextField(
            model = state.fontNameModel,
            modifier = Modifier.focusRequester(fontNameFocusRequester),
            options = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Done),
            actions = KeyboardActions(onDone = { onDone?.invoke() }),
            colors = editTextDownloadFontColors(),
            onTextChange = { _, text -> onChangeText(text) }
        )

        Spacer(modifier = Modifier.height(20.dp))

        Text(
            infoText,
            fontSize = 14.sp,
            textAlign = TextAlign.Start,
            style = TextStyles.hintTextStyle()
        )

        Spacer(modifier = Modifier.height(20.dp))
    }
}

@Preview
@Composable
fun SelectFontWeightPreviewDark() {
    // The preview model starts with the value 1 and reuses the real font-weight label and hint
    // resources.
    val model = EditTextViewModel(
        "1",
        text = "1",
        labelTextId = R.string.font_weight
    )
    val state = SelectFontWeightState(
        exampleText = "Текст для примера",
        fontNameModel = model,
        infoTextId = R.string.enter_font_weight
    )

    MemeTheme(
        darkTheme = true
    ) {
        // onDone stays null and text changes are ignored, so the preview only shows the layout.
        SelectFontWeight(
            state = state,
            onChangeText = {}
        )
    }
}

@Preview
@Composable
fun SelectFontWeightPreviewLight() {
    val model = EditTextViewModel(
        "1",
        text = "1",
        labelTextId = R.string.font_weight
    )
    val state = SelectFontWeightState(
        exampleText = "Текст для примера",
        fontNameModel = model,
        infoTextId = R.string.enter_font_weight
    )
    // Same state as the dark preview; only the theme flag differs.
    MemeTheme(
        darkTheme = false
    ) {
        SelectFontWeight(
            state = state,
            onChangeText = {}
        )
    }
}

/*
 * Builds a screen for choosing a font family name: a sample text drawn in `family`, an input
 * field, a hint and a scrollable list of names. Text typed in the field goes to an
 * `EditTextChangeListener` built from `onChangeText`. Tapping a list entry passes that name
 * straight to `onChangeText`. A `LaunchedEffect` hands the field's `FocusRequester` to
 * `FocusRequestCoroutine` once on entry. The keyboard's Next key runs a `KeyboardDoneAction` made
 * from `onDone`. Two previews render one fixed sample state in dark and light themes.
 */
package com.briletec.mememaker.compose.screen.setupfont

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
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
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.briletec.mememaker.R
import com.briletec.mememaker.compose.composable.EditTextField
import com.briletec.mememaker.compose.composable.EditTextViewModel
import com.briletec.mememaker.compose.composable.editTextDownloadFontColors
import com.briletec.mememaker.compose.theme.MemeTheme
import com.briletec.mememaker.compose.theme.TextStyles
import com.briletec.mememaker.compose.theme.appFontFamily
import com.briletec.ui.utils.cString
import com.briletec.ui.utils.cStringArray

/**
 * The opt-ins cover `WindowInsets.isImeVisible` and `animateItemPlacement`. `onDone` may be null,
 * and that null is passed unchanged into `KeyboardDoneAction`.
 */
@OptIn(ExperimentalLayoutApi::class, ExperimentalFoundationApi::class)
@Composable
fun SelectFontName(
    state: SelectFontNameState,
    family: FontFamily = appFontFamily,
    onChangeText: (String) -> Unit,
    onDone: (() -> Unit)? = null,
) {

    val context = LocalContext.current
    val density = LocalDensity.current
    // While the keyboard is shown, the list's `imePadding` already lifts content above it, so no
    // extra bottom space is added. Otherwise the navigation bar inset in pixels is converted to
    // dp: 126 px at density 3.0 gives 42 dp.
    val bottomPadding = if (WindowInsets.isImeVisible)
        0.dp
    else
        WindowInsets.navigationBars.getBottom(density).div(density.density).dp
    val contentPadding = PaddingValues(bottom = bottomPadding)
    // The string is resolved again only when `infoTextId` changes, not on every recomposition.
    val infoText = remember(state.infoTextId) { context.cString(state.infoTextId) }

    val focusRequester = remember { FocusRequester() }
    // Keyed on the callback, so `EditTextField` receives the same listener object across
    // recompositions until `onChangeText` itself changes.
    val onValueChange = remember(onChangeText) { EditTextChangeListener(onChangeText) }
    // The `Unit` key starts the effect once when the screen enters composition and never restarts
    // it on recomposition. `focusRequester` must already be attached to the field by then.
    LaunchedEffect(Unit, remember { FocusRequestCoroutine(focusRequester) })

    // Rebuilt only when `onDone` changes. It is wired to `onNext` below because the field's IME
    // action is Next, not Done.
    val onDoneFun = remember(onDone) { KeyboardDoneAction(onDone) }

    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top
    ) {
        Spacer(modifier = Modifier.height(20.dp))
        // Пример шрифта
        Text(
            text = state.exampleText,
            modifier = Modifier.fillMaxWidth(),
            fontSize = 20.sp, fontFamily = family,
            textAlign = TextAlign.Center, style = TextStyles.hintTextStyle()
        )
        // Название шрифта (строка ввода)
        Spacer(modifier = Modifier.height(20.dp))
        EditTextField(
            model = state.fontNameModel,
            modifier = Modifier.focusRequester(focusRequester),
            options = KeyboardOptions(
                imeAction = ImeAction.Next
            ),
            actions = KeyboardActions(onNext = onDoneFun),
            colors = editTextDownloadFontColors(),
            onTextChange = onValueChange
        )

        Spacer(modifier = Modifier.height(20.dp))
        // Подсказка
        Text(
            text = infoText,
            fontSize = 14.sp,
            textAlign = TextAlign.Start, style = TextStyles.hintTextStyle(),
        )
        Spacer(modifier = Modifier.height(20.dp))
        // Список названий шрифтов для выбора
        LazyColumn(
            modifier = Modifier.fillMaxSize().imePadding(),
            contentPadding = contentPadding // нижний паддинг, вместе с imePadding
        ) {
            // Each name is its own item key, so `state.names` must not contain duplicates;
            // `LazyColumn` rejects repeated keys. The keys also let `animateItemPlacement` animate
            // entries moving when the list changes.
            val list = state.names
            items(
                count = list.size,
                key = { index -> list[index] },
                itemContent = { index ->
                    val str = list[index]
                    FontName(name = str, modifier = Modifier.animateItemPlacement(), onClick = onChangeText)
                    Spacer(modifier = Modifier.height(10.dp))
                },
                contentType = { null }
            )
        }
    }
}

/**
 * Builds a state with a one-character field model and names read from the `family_names` array
 * resource, then shows the screen in the dark theme with a no-op callback.
 */
@Preview
@Composable
fun SelectFontNamePreviewDark() {
    val model = EditTextViewModel("1", text = "1", labelTextId = R.string.font_name)
    val names = LocalContext.current.cStringArray(R.array.family_names).toList()
    val state = SelectFontNameState(
        exampleText = "Текст для примера",
        fontNameModel = model,
        infoTextId = R.string.enter_font_name,
        names = names
    )
    MemeTheme(darkTheme = true) {
        SelectFontName(
            state = state,
            onChangeText = {}
        )
    }
}

/**
 * Same sample state as the dark preview, rendered with the light theme.
 */
@Preview
@Composable
fun SelectFontNamePreviewLight() {
    val model = EditTextViewModel("1", text = "1", labelTextId = R.string.font_name)
    val names = LocalContext.current.cStringArray(R.array.family_names).toList()
    val state = SelectFontNameState(
        exampleText = "Текст для примера",
        fontNameModel = model,
        infoTextId = R.string.enter_font_name,
        names = names
    )
    MemeTheme(darkTheme = false) {
        SelectFontName(
            state = state,
            onChangeText = {}
        )
    }
}

/*
 * Draws the font setup screen. The stateful SetupFont collects SetupFontViewModel's state flow and
 * passes that state and the model's handlers to a stateless SetupFont overload. That overload
 * chooses the button label from the current step and hands everything to SetupFontContent inside a
 * transparent Scaffold. When state.isDone becomes true, a launched effect runs
 * HideKeyboardAndBackAction with the hosting activity and the back dispatcher. Two previews build
 * name and weight states by hand for the dark and light themes.
 */
package com.briletec.mememaker.compose.screen.setupfont

import android.app.Activity
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import com.briletec.mememaker.R
import com.briletec.mememaker.compose.composable.EditTextViewModel
import com.briletec.mememaker.compose.theme.MemeTheme
import com.briletec.ui.utils.cString
import com.briletec.ui.utils.cStringArray

@Composable
internal fun SetupFont(model: SetupFontViewModel = hiltViewModel()) {
    val state by model.setupFontFlow.collectAsState()
    // The safe cast yields null instead of throwing when the view's context is not an Activity.
    val activity = LocalView.current.context as? Activity
    // This is null when no back-dispatcher owner is provided in the composition.
    val dispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher

    // Keyed on isDone, so the effect restarts only when the flag changes, and the check inside
    // makes a change back to false do nothing.
    LaunchedEffect(state.isDone) { if (state.isDone) HideKeyboardAndBackAction(activity, dispatcher)() }
    SetupFont(
        state = state,
        onGoToFontName = model::goToFontName,
        onGoToFontWeight = model::goToFontWeight,
        onDoneClick = model::onDoneClick,
        onChangeTextName = model::onNameChange,
        onChangeTextWeight = model::onWeightChanged
    )
}

@Preview(showBackground = true, backgroundColor = 0xFF000000L, locale = "ru")
@Composable
fun SetupFontPreviewDark() {
    // Preview states are built directly without the view model, and the family list is read from
    // the family_names string array resource.
    val model = EditTextViewModel("1", labelTextId = R.string.font_name)
    val sfns = SelectFontNameState("Текст для примера", model, R.string.enter_font_name,
        LocalContext.current.cStringArray(R.array.family_names).toList()
    )

    val model2 = EditTextViewModel("1", labelTextId = R.string.font_name)
    val sfw = SelectFontWeightState("Текст для примера", model2, R.string.enter_font_name)
    MemeTheme(true) {
        SetupFontPreviewDarkContent(sfns, sfw)()
    }
}

@Preview(showBackground = true, locale = "ru")
@Composable
fun SetupFontPreviewLight() {
    val model = EditTextViewModel("1", labelTextId = R.string.font_name)
    val sfns = SelectFontNameState("Текст для примера", model, R.string.enter_font_name,
        LocalContext.current.cStringArray(R.array.family_names).toList()
    )

    val model2 = EditTextViewModel("1", labelTextId = R.string.font_name)
    val sfw = SelectFontWeightState("Текст для примера", model2, R.string.enter_font_name)
    MemeTheme(false) {
        SetupFontPreviewLightContent(sfns, sfw)
    }
}

@Composable
fun SetupFont(
    state: SetupFontState,
    onGoToFontName: (() -> Unit)? = null,
    onGoToFontWeight: (() -> Unit)? = null,
    onDoneClick: (() -> Unit)? = null,
    onChangeTextName: (String) -> Unit,
    onChangeTextWeight: (String) -> Unit,
) {
    val context = LocalContext.current
    // The first argument is the inverse of isFontName, and the label depends on the step: for
    // example, isFontName = true gives false and the "next" string, while false gives true and
    // "done".
    val controlsState = ControlsState(!state.isFontName, context.cString(if (state.isFontName) R.string.next else R.string.done))

    // Zero window insets and a transparent container leave the background to the caller, and the
    // Scaffold's contentPadding is passed to the lambda that SetupFontContent returns.
    Scaffold(modifier = Modifier.background(Color.Transparent),
            topBar = {},
            containerColor = Color.Transparent,
            contentWindowInsets = WindowInsets(0, 0, 0, 0)) { contentPadding ->
        SetupFontContent(
            state,
            controlsState,
            onGoToFontName ?: {},
            onGoToFontWeight ?: {},
            onDoneClick ?: {},
            onChangeTextName,
            onChangeTextWeight
        )(contentPadding)
    }
}

/*
 * Connects the download-font view model to a transparent Scaffold and runs the screen's side
 * effects. The stateful overload collects the view model's state and snackbar flows and keeps a
 * local setup-font destination. It passes the state and the view model's handlers to the stateless
 * overload. Three LaunchedEffects run alongside: one on entry, one whenever the destination
 * changes, and one whenever the state's fontPath changes. The two previews build a fixed
 * LoadFontState and render it in the dark and light themes.
 */
package com.briletec.mememaker.compose.screen.downloadfont

import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.briletec.mememaker.R
import com.briletec.mememaker.compose.composable.CheckedItemState
import com.briletec.mememaker.compose.composable.EditTextViewModel
import com.briletec.mememaker.compose.theme.MemeTheme
import com.briletec.mememaker.compose.theme.appFontFamily

@Composable
fun DownloadFont(
    navController: NavHostController,
    model: DownloadFontViewModel = hiltViewModel()
) {
    // The State holder itself, not just its value, is handed to the effects below, so they can
    // read the latest emission after they start.
    val state: State<LoadFontState> = model.downloadFontStateFlow.collectAsState()
    val snackbarEventState = model.snackbarEventFlow.collectAsState()
    // Remembered across recompositions and starts at None; openSetupFont writes it, which restarts
    // the effect keyed on its value.
    val setupFontDestination = remember { mutableStateOf<SetupFontDestination>(SetupFontDestination.None) }

    DownloadFont(
        state = state.value,
        snackbarHost = {
            SnackbarContent(snackbarEventState, model)
        },
        onCheckChange = model::onCheckedChange,
        onTextChanged = model::onTextChanged,
        onTextButtonClick = model::onTextButtonClick,
        openSetupFont = { setupFontDestination.value = it },
    )

    // Keyed on Unit, so it runs once each time this screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        OpenScreenCoroutine(model)
    }

    // Restarts only when the destination value changes; writing an equal value again does not
    // relaunch it.
    LaunchedEffect(setupFontDestination.value) {
        NavigateSetupFontEffect(setupFontDestination, navController, state)
    }

    val activityView = LocalView.current.context
    // as? gives null when the view's context is not an Activity, and that null is what the
    // fontPath effect receives.
    val activity = activityView as? Activity

    // Restarts on every change of fontPath, for example from null to a saved path, not on other
    // state changes.
    LaunchedEffect(state.value.fontPath) {
        ReturnFontResultEffect(state, activity)
    }
}

@Composable
@Preview(
    backgroundColor = 0xFF000000,
    showBackground = true,
    locale = "ru",
)
fun DownloadFontPreviewDark() {
    val checkedItemState =
        CheckedItemState("1", textId = R.string.italic, isChecked = false)
    val weightItemState =
        EditTextViewModel("2", labelTextId = R.string.font_weight)
    val nameItemState = EditTextViewModel("1", labelTextId = R.string.font_name)
    // Only six arguments are passed here, so the loading flag and font path keep LoadFontState's
    // defaults.
    val state = LoadFontState(
        R.string.type_something,
        "Текст для примера",
        appFontFamily,
        nameItemState,
        weightItemState,
        checkedItemState
    )
    MemeTheme(darkTheme = true) {
        DownloadFontPreviewContent(state)
    }
}

@Composable
@Preview(
    showBackground = true,
    locale = "ru",
)
fun DownloadFontPreviewLight() {
    val checkedItemState =
        CheckedItemState("1", textId = R.string.italic, isChecked = false)
    val weightItemState =
        EditTextViewModel("2", labelTextId = R.string.font_weight)
    val nameItemState = EditTextViewModel("1", labelTextId = R.string.font_name)
    val state = LoadFontState(
        R.string.type_something,
        "Текст для примера",
        appFontFamily,
        nameItemState,
        weightItemState,
        checkedItemState
    )
    MemeTheme(darkTheme = false) {
        DownloadFontPreviewContent(state)
    }
}

/**
 * Takes plain state and callbacks with no view model, so it can be rendered from fixed data.
 */
@Composable
fun DownloadFont(
    state: LoadFontState,
    snackbarHost: @Composable () -> Unit = {},
    onCheckChange: (Boolean) -> Unit,
    onTextChanged: (String) -> Unit,
    onTextButtonClick: () -> Unit,
    openSetupFont: (SetupFontDestination) -> Unit,
) {
    Scaffold(
        modifier = Modifier
            .background(Color.Transparent),
        snackbarHost = snackbarHost,
        contentWindowInsets = WindowInsets(0, 0, 0, 0),
        containerColor = Color.Transparent,
        topBar = {}
    ) { paddingValues ->
        DownloadFontBodyLambda(
            state,
            onCheckChange,
            onTextChanged,
            onTextButtonClick,
            openSetupFont
        )(paddingValues)
    }
}

/*
 * Preview wrapper that renders SetupFont on its name step, using appFontFamily and the two given
 * step states.
 */
package com.briletec.mememaker.compose.screen.setupfont

import androidx.compose.runtime.Composable

import com.briletec.mememaker.compose.theme.appFontFamily

@Composable
fun SetupFontPreviewLightContent(
    stateName: SelectFontNameState,
    stateWeight: SelectFontWeightState
) {
    // NoOpTextHandler and NoOpTextChangeListener are passed as the text callbacks, so the screen
    // draws with no view model behind it.
    SetupFont(
        state = SetupFontState(
            isFontName = true,
            fontFamily = appFontFamily,
            fontNameModel = stateName,
            fontWeightModel = stateWeight
        ),
        onChangeTextName = NoOpTextHandler,
        onChangeTextWeight = NoOpTextChangeListener,
    )
}

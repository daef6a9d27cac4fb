/*
 * Renders SetupFont from a new SetupFontState, built on each invocation from the two stored
 * sub-states, the app font family and isFontName set to false.
 */
package com.briletec.mememaker.compose.screen.setupfont

import androidx.compose.runtime.Composable
import com.briletec.mememaker.compose.theme.appFontFamily

internal class SetupFontPreviewDarkContent(
    private val stateName: SelectFontNameState,
    private val stateWeight: SelectFontWeightState
) {
    @Composable
    operator fun invoke() {
        // The three nullable arguments get null, and the two string handlers discard their input,
        // so no callback reaches other code.
        SetupFont(
            SetupFontState(
                isFontName = false,
                fontFamily = appFontFamily,
                fontNameModel = stateName,
                fontWeightModel = stateWeight
            ),
            null,
            null,
            null,
            NoOpStringHandler,
            NoOpStringCallback
        )
    }
}

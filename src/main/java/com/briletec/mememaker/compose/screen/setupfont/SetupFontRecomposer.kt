/*
 * Stores the font setup state and five callbacks, then passes them unchanged to SetupFont on each
 * invoke, so one object can recompose the screen.
 */
package com.briletec.mememaker.compose.screen.setupfont

import androidx.compose.runtime.Composable

class SetupFontRecomposer(
    private val state: SetupFontState,
    private val goToFontName: () -> Unit,
    private val goToFontWeight: () -> Unit,
    private val onDoneClick: () -> Unit,
    private val onChangeTextName: (String) -> Unit,
    private val onChangeTextWeight: (String) -> Unit,
) {

    @Composable
    operator fun invoke() {
        SetupFont(
            state,
            goToFontName,
            goToFontWeight,
            onDoneClick,
            onChangeTextName,
            onChangeTextWeight,
        )
    }
}

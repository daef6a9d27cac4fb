/*
 * Keeps the arguments for SelectFontName and passes them again on every invoke, so each time the
 * composable runs it gets the same state, font family and callbacks.
 */
package com.briletec.mememaker.compose.screen.setupfont

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontFamily

class SelectFontNameRecomposer(
    private val state: SelectFontNameState,
    private val fontFamily: FontFamily,
    private val onChangeText: (String) -> Unit,
    private val goToFontWeight: (() -> Unit)
) {

    @Composable
    operator fun invoke() {
        SelectFontName(
            state,
            fontFamily,
            onChangeText,
            goToFontWeight
        )
    }
}

/*
 * Renders SelectFontName for a given state with the app font family; typed text is thrown away and
 * no font-weight callback is passed.
 */
package com.briletec.mememaker.compose.screen.setupfont

import androidx.compose.runtime.Composable
import com.briletec.mememaker.compose.theme.appFontFamily

class SelectFontNamePreview(
    private val state: SelectFontNameState
) {
    @Composable
    operator fun invoke() {
        SelectFontName(
            state,
            appFontFamily,
            NoOpStringConsumer
        )
    }
}

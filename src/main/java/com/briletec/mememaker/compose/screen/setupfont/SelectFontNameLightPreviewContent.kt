/*
 * Callable that renders SelectFontName from the stored state, using the app font family and no-op
 * text and action handlers.
 */
package com.briletec.mememaker.compose.screen.setupfont

import androidx.compose.runtime.Composable
import com.briletec.mememaker.compose.theme.appFontFamily

internal class SelectFontNameLightPreviewContent(private val state: SelectFontNameState) {
    @Composable
    operator fun invoke() {
        SelectFontName(state, appFontFamily, NoOpTextChangeListener, NoOpAction)
    }
}

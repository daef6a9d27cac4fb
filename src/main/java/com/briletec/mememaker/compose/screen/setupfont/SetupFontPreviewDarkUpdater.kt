/*
 * Callable wrapper that renders SetupFontPreviewDark when invoked inside a composition.
 */
package com.briletec.mememaker.compose.screen.setupfont

import androidx.compose.runtime.Composable

internal class SetupFontPreviewDarkUpdater {
    @Composable
    operator fun invoke() {
        SetupFontPreviewDark()
    }
}

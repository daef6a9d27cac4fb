/*
 * Callable wrapper that renders SelectFontNamePreviewLight when invoked inside a composition.
 */
package com.briletec.mememaker.compose.screen.setupfont

import androidx.compose.runtime.Composable

internal class PreviewLightRecomposer {
    @Composable
    operator fun invoke() {
        SelectFontNamePreviewLight()
    }
}

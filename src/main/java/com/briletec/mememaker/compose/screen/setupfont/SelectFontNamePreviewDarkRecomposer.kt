/*
 * Calls the SelectFontNamePreviewDark composable from a class instance that has a composable
 * invoke.
 */
package com.briletec.mememaker.compose.screen.setupfont

import androidx.compose.runtime.Composable

class SelectFontNamePreviewDarkRecomposer {
    @Composable
    operator fun invoke() {
        SelectFontNamePreviewDark()
    }
}

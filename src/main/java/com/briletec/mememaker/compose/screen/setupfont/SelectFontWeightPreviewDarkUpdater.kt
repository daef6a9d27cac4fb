/*
 * Composable wrapper that only calls SelectFontWeightPreviewDark, so it can be passed around as an
 * object.
 */
package com.briletec.mememaker.compose.screen.setupfont

import androidx.compose.runtime.Composable

class SelectFontWeightPreviewDarkUpdater {

    @Composable
    operator fun invoke() {
        SelectFontWeightPreviewDark()
    }
}

/*
 * Composable wrapper that only calls SelectFontWeightPreviewLight, so it can be passed around as
 * an object.
 */
package com.briletec.mememaker.compose.screen.setupfont

import androidx.compose.runtime.Composable

class SelectFontWeightPreviewLightUpdater {

    @Composable
    operator fun invoke() {
        SelectFontWeightPreviewLight()
    }
}

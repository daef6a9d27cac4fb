/*
 * Composable wrapper that only calls SetupFontPreviewLight, so it can be passed around as an
 * object.
 */
package com.briletec.mememaker.compose.screen.setupfont

import androidx.compose.runtime.Composable

class SetupFontPreviewLightUpdater {

    @Composable
    operator fun invoke() {
        SetupFontPreviewLight()
    }
}

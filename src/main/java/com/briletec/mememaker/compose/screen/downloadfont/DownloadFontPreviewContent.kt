/*
 * Renders DownloadFont with the given state, an empty content slot and a no-op handler for each of
 * its callbacks, so the screen appears with no behaviour wired up.
 */
package com.briletec.mememaker.compose.screen.downloadfont

import androidx.compose.runtime.Composable

class DownloadFontPreviewContent(private val state: LoadFontState) {

    @Composable
    operator fun invoke() {
        DownloadFont(
            state,
            { PlaceholderComposeSlot().invoke() },
            BooleanChangeIgnorer(),
            StringChangeIgnorer(),
            EmptyClickAction(),
            SetupFontDestinationIgnorer(),
        )
    }
}

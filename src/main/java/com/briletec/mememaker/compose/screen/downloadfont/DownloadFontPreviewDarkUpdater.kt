/*
 * Composable wrapper whose invoke simply calls DownloadFontPreviewDark.
 */
package com.briletec.mememaker.compose.screen.downloadfont

import androidx.compose.runtime.Composable

class DownloadFontPreviewDarkUpdater {

    @Composable
    operator fun invoke() {
        DownloadFontPreviewDark()
    }
}

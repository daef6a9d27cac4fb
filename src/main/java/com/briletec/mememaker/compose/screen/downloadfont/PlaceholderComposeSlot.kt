/*
 * Composable that draws nothing; DownloadFontPreviewContent passes it as the empty slot.
 */
package com.briletec.mememaker.compose.screen.downloadfont

import androidx.compose.runtime.Composable

class PlaceholderComposeSlot {

    @Composable
    operator fun invoke() {  }
}

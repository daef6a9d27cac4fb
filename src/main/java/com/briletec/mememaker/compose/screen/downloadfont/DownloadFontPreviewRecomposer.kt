/*
 * Composable with no parameters or state that only calls DownloadFontPreviewLight.
 */
package com.briletec.mememaker.compose.screen.downloadfont

import androidx.compose.runtime.Composable

@Composable
fun DownloadFontPreviewRecomposer() {
    DownloadFontPreviewLight()
}

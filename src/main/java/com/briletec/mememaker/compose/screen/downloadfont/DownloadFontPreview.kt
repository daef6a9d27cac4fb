/*
 * Renders DownloadFont for a given state, with empty lambdas for all five callbacks.
 */
package com.briletec.mememaker.compose.screen.downloadfont

import androidx.compose.runtime.Composable

@Composable
fun DownloadFontPreview(state: LoadFontState) =
    DownloadFont(state, {}, {}, {}, {}, {})

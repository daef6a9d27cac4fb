/*
 * Puts the font download navigation graph on screen for the given text.
 */
package com.briletec.mememaker.screens

import androidx.compose.runtime.Composable
import com.briletec.mememaker.compose.screen.navigations.DownloadFontNavGraph
import com.briletec.mememaker.utils.toBase64

@Composable
fun DownloadFontsTextContent(text: String) {
    // the font screen's view model reads its example text Base64-encoded, as the setup route carries it
    DownloadFontNavGraph(text.toBase64())
}

package com.briletec.mememaker.screens

import androidx.compose.runtime.Composable
import com.briletec.mememaker.compose.screen.navigations.DownloadFontNavGraph

@Composable
fun DownloadFontsTextContent(text: String) {
    DownloadFontNavGraph(text)
}

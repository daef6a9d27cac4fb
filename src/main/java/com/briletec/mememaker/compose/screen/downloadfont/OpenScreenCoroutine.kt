/*
 * Suspending entry point that only calls the view model's openScreen.
 */
package com.briletec.mememaker.compose.screen.downloadfont

internal suspend fun OpenScreenCoroutine(viewModel: DownloadFontViewModel) {
    viewModel.openScreen()
}

/*
 * Holds a nav controller and a view model and, when invoked, composes DownloadFont with both, so
 * the pair can travel as one composable value.
 */
package com.briletec.mememaker.compose.screen.downloadfont

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController

internal class DownloadFontComposable(
    private val navController: NavHostController,
    private val viewModel: DownloadFontViewModel,
) {
    @Composable
    operator fun invoke() {
        DownloadFont(navController, viewModel)
    }
}

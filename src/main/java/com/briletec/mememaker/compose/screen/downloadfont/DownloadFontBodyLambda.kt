/*
 * Draws the download-font screen body inside the given scaffold padding: first the main
 * DownloadFontContent, which gets every callback unchanged, then a loading view that is shown only
 * while state.isLoading is true.
 */
package com.briletec.mememaker.compose.screen.downloadfont

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.briletec.mememaker.compose.screen.LoadingContent

internal class DownloadFontBodyLambda(
    private val state: LoadFontState,
    private val onCheckChange: (Boolean) -> Unit,
    private val onTextChanged: (String) -> Unit,
    private val onTextButtonClick: () -> Unit,
    private val openSetupFont: (SetupFontDestination) -> Unit,
) {
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        DownloadFontContent(
            state,
            Modifier.padding(paddingValues),
            onCheckChange,
            onTextChanged,
            onTextButtonClick,
            openSetupFont
        )
        // The loading view is composed after the content and gets the same padding, so it covers
        // the same area. It fades in when isLoading turns true and fades out when it turns false.
        AnimatedVisibility(
            visible = state.isLoading,
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            LoadingContent(Modifier.padding(paddingValues))
        }
    }
}

/*
 * Captures the screen state, a snackbar slot and four user callbacks, then composes the matching
 * DownloadFont overload with them in that order when invoked. The whole call can then be passed
 * around as a single no-argument composable.
 */
package com.briletec.mememaker.compose.screen.downloadfont

import androidx.compose.runtime.Composable

internal class DownloadFontWithSnackbar(
    private val state: LoadFontState,
    private val snackbar: @Composable () -> Unit,
    private val onCheckChange: (Boolean) -> Unit,
    private val onTextChanged: (String) -> Unit,
    private val onTextButtonClick: () -> Unit,
    private val openSetupFont: (SetupFontDestination) -> Unit,
) {
    @Composable
    operator fun invoke() {
        DownloadFont(
            state,
            snackbar,
            onCheckChange,
            onTextChanged,
            onTextButtonClick,
            openSetupFont
        )
    }
}

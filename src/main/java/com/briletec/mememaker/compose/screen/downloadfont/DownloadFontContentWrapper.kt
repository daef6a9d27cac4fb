/*
 * Forwards the state, modifier and all four callbacks, unchanged and in the same order, to
 * DownloadFontContent, adding no logic or state.
 */
package com.briletec.mememaker.compose.screen.downloadfont

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun DownloadFontContentWrapper(
    state: LoadFontState,
    modifier: Modifier,
    onCheckChange: (Boolean) -> Unit,
    onTextChanged: (String) -> Unit,
    onTextButtonClick: () -> Unit,
    openSetupFont: (SetupFontDestination) -> Unit
) {
    DownloadFontContent(state, modifier, onCheckChange, onTextChanged, onTextButtonClick, openSetupFont)
}

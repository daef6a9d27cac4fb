/*
 * Navigates to the setup-font route when any destination other than None has been requested. The
 * route gets three values: the example text encoded with toBase64, a flag that is true only when
 * the request is Font, and the current font name text. When the request is None, nothing happens.
 */
package com.briletec.mememaker.compose.screen.downloadfont

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavHostController

import com.briletec.mememaker.compose.screen.navigations.ComposeNavDestinations
import com.briletec.mememaker.utils.toBase64

suspend fun NavigateSetupFontEffect(
    needOpenSetupFont: MutableState<SetupFontDestination>,
    navController: NavHostController,
    state: State<LoadFontState>,
) {
    if (needOpenSetupFont.value != SetupFontDestination.None) {
        navController.navigate(
            ComposeNavDestinations.setupFont(
                state.value.exampleText.toBase64(),
                needOpenSetupFont.value == SetupFontDestination.Font,
                state.value.fontNameModel.text
            )
        )
    }
}

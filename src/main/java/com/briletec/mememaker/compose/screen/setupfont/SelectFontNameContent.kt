/*
 * Content for an AnimatedVisibility block. It renders SelectFontName from the stored
 * SetupFontState, passing its font name model and font family together with the name-change and
 * go-to-weight callbacks.
 */
package com.briletec.mememaker.compose.screen.setupfont

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable

private class SelectFontNameContent(
    private val state: SetupFontState,
    private val onChangeTextName: (String) -> Unit,
    private val goToFontWeight: () -> Unit,
) : @Composable AnimatedVisibilityScope.() -> Unit {

    @Composable
    override fun AnimatedVisibilityScope.invoke() = SelectFontName(state.fontNameModel, state.fontFamily, onChangeTextName, goToFontWeight)
}

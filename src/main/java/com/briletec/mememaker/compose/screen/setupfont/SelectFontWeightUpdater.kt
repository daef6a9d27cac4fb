/*
 * Holds a weight-selection state, a font family and two callbacks from construction. Each
 * invocation inside a composition renders SelectFontWeight with them, so later changes need a new
 * instance.
 */
package com.briletec.mememaker.compose.screen.setupfont

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontFamily

internal class SelectFontWeightUpdater(
    private val state: SelectFontWeightState,
    private val fontFamily: FontFamily,
    private val onDoneClick: () -> Unit,
    private val onChangeText: (String) -> Unit
) {
    @Composable
    operator fun invoke() {
        SelectFontWeight(state, fontFamily, onDoneClick, onChangeText)
    }
}

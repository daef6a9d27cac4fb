/*
 * Handles a font family selection. It clears the view model's error, records the family as current
 * and emits a SetupFontState rebuilt from the view model's fields.
 */
package com.briletec.mememaker.compose.screen.setupfont

import androidx.compose.ui.text.font.FontFamily

internal class FontFamilySelectedHandler(
    private val viewModel: SetupFontViewModel,
): (FontFamily?) -> Unit {

    override fun invoke(fontFamily: FontFamily?) {
        // Null input is ignored, so nothing is cleared or emitted.
        if (fontFamily == null) return

        viewModel.errorMessage = null
        viewModel.currentFontFamily = fontFamily
        // Emitting happens after currentFontFamily is updated, so the new state carries the
        // selected family.
        viewModel.setupFontFlow.value = SetupFontState(
            isFontName = viewModel.showingFontName,
            fontFamily = viewModel.currentFontFamily,
            fontNameModel = viewModel.getStateName(),
            fontWeightModel = viewModel.getStateWeight()
        )
    }
}

/*
 * Handles a font family change by clearing any error on the view model, storing the new family and
 * publishing a fresh SetupFontState built from the view model's current fields.
 */
package com.briletec.mememaker.compose.screen.setupfont

import androidx.compose.ui.text.font.FontFamily

internal class FontFamilyChangedHandler(
    private val viewModel: SetupFontViewModel,
): (FontFamily?) -> Unit {

    override fun invoke(fontFamily: FontFamily?) {
        // A null family returns early and leaves the error, the family and the published state
        // unchanged.
        if (fontFamily == null) return

        viewModel.errorMessage = null
        // This must be set before the state is built, because the state reads currentFontFamily
        // back from the view model.
        viewModel.currentFontFamily = fontFamily
        viewModel.setupFontFlow.value = SetupFontState(
            isFontName = viewModel.showingFontName,
            fontFamily = viewModel.currentFontFamily,
            fontNameModel = viewModel.getStateName(),
            fontWeightModel = viewModel.getStateWeight()
        )
    }
}

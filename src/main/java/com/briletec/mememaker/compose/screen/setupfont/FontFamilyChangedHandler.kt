package com.briletec.mememaker.compose.screen.setupfont

import androidx.compose.ui.text.font.FontFamily

/**
 * Applies a changed font family; a null value returns early and nothing is updated.
 */
private class FontFamilyChangedHandler(
    private val viewModel: SetupFontViewModel,
): (FontFamily?) -> Unit {

    override fun invoke(fontFamily: FontFamily?) {
        if (fontFamily == null) return

        viewModel.errorMessage = null
        viewModel.currentFontFamily = fontFamily
        // Built from view model fields after they are updated, so the new family and the cleared
        // error are both included.
        viewModel.setupFontFlow.value = SetupFontState(
            showingFontName = viewModel.showingFontName,
            fontFamily = viewModel.currentFontFamily,
            nameState = viewModel.stateName,
            weightState = viewModel.stateWeight
        )
    }
}

package com.briletec.mememaker.compose.screen.setupfont

/**
 * Stores the given text in errorMessage, publishes a fresh state, then clears temporary font data.
 */
private class FontNameChangedHandler(
    private val viewModel: SetupFontViewModel,
): (String) -> Unit {

    override fun invoke(fontName: String) {
        viewModel.errorMessage = fontName
        viewModel.setupFontFlow.value = SetupFontState(
            showingFontName = viewModel.showingFontName,
            fontFamily = viewModel.currentFontFamily,
            nameState = viewModel.stateName,
            weightState = viewModel.stateWeight
        )
        // Runs after the state is published, so the emitted state is built before the temporary
        // data is cleared.
        viewModel.fontRepository.clearTempFontData()
    }
}

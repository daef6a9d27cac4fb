/*
 * Stores the typed text in the view model's errorMessage, publishes a SetupFontState rebuilt from
 * the view model's fields, then clears the repository's temporary font data.
 */
package com.briletec.mememaker.compose.screen.setupfont

internal class TypedFontNameHandler(
    private val viewModel: SetupFontViewModel,
) : (String) -> Unit {

    override fun invoke(p1: String) {
        viewModel.errorMessage = p1
        viewModel.setupFontFlow.value = SetupFontState(
            isFontName = viewModel.showingFontName,
            fontFamily = viewModel.currentFontFamily,
            fontNameModel = viewModel.getStateName(),
            fontWeightModel = viewModel.getStateWeight()
        )
        // Clearing comes after the state update, so the emitted state is built before the
        // temporary data is removed.
        viewModel.fontRepository.clearTempFontData()
    }
}

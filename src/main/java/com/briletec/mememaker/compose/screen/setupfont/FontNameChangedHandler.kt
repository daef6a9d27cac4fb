/*
 * Reacts to a font name by storing it in errorMessage, publishing a rebuilt SetupFontState and
 * then clearing the repository's temporary font data.
 */
package com.briletec.mememaker.compose.screen.setupfont

internal class FontNameChangedHandler(
    private val viewModel: SetupFontViewModel,
): (String) -> Unit {

    override fun invoke(fontName: String) {
        viewModel.errorMessage = fontName
        viewModel.setupFontFlow.value = SetupFontState(
            isFontName = viewModel.showingFontName,
            fontFamily = viewModel.currentFontFamily,
            fontNameModel = viewModel.getStateName(),
            fontWeightModel = viewModel.getStateWeight()
        )
        // This runs only after the new state has been emitted.
        viewModel.fontRepository.clearTempFontData()
    }
}

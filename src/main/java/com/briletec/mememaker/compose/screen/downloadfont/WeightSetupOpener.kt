package com.briletec.mememaker.compose.screen.downloadfont

/** Opens the font setup screen at the weight step. */
internal class WeightSetupOpener(
    private val openSetupFont: (SetupFontDestination) -> Unit
) : () -> Unit {
    /**
     * Always requests the weight step; other destinations need a different opener.
     */
    override fun invoke() {
        openSetupFont.invoke(SetupFontDestination.Weight)
    }
}

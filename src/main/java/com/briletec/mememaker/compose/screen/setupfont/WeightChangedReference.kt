/*
 * Function object that passes each weight string to the stored SetupFontViewModel's
 * onWeightChanged.
 */
package com.briletec.mememaker.compose.screen.setupfont

internal class WeightChangedReference(private val viewModel: SetupFontViewModel) : (String) -> Unit {
    override fun invoke(weight: String) {
        viewModel.onWeightChanged(weight)
    }
}

/*
 * Wraps SetupFontViewModel.onDoneClick as a no-argument function object that can be passed as a
 * callback.
 */
package com.briletec.mememaker.compose.screen.setupfont

internal class OnDoneClickReference(
    private val viewModel: SetupFontViewModel,
) : (() -> Unit) {
    override fun invoke() {
        viewModel.onDoneClick()
    }
}

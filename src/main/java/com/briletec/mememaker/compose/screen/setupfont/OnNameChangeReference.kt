/*
 * Forwards each name string to SetupFontViewModel.onNameChange, as a one-argument callback object.
 */
package com.briletec.mememaker.compose.screen.setupfont

internal class OnNameChangeReference(
    private val viewModel: SetupFontViewModel,
) : (String) -> Unit {
    override fun invoke(name: String) {
        viewModel.onNameChange(name)
    }
}

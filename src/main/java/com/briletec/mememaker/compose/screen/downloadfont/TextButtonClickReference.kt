/*
 * Adapts the view model's onTextButtonClick into a () -> Unit callback object.
 */
package com.briletec.mememaker.compose.screen.downloadfont

internal class TextButtonClickReference(private val viewModel: DownloadFontViewModel) :
    () -> Unit {
    override fun invoke() {
        viewModel.onTextButtonClick()
    }
}

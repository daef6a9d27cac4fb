/*
 * Adapts the view model's onTextChanged into a (String) -> Unit callback object that forwards each
 * text.
 */
package com.briletec.mememaker.compose.screen.downloadfont

internal class TextChangedReference(private val viewModel: DownloadFontViewModel) :
    (String) -> Unit {
    override fun invoke(it: String) {
        viewModel.onTextChanged(it)
    }
}

/*
 * Adapts the view model's onCheckedChange into a (Boolean) -> Unit callback object.
 */
package com.briletec.mememaker.compose.screen.downloadfont

internal class CheckedChangeReference(private val viewModel: DownloadFontViewModel) :
    (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        viewModel.onCheckedChange(value)
    }
}

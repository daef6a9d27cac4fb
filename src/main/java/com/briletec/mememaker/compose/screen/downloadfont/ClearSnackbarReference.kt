package com.briletec.mememaker.compose.screen.downloadfont

/** Clears the current snackbar event of the view model. */
internal class ClearSnackbarReference(private val viewModel: DownloadFontViewModel) : () -> Unit {
    /**
     * Passed as onEnd to the snackbar so a shown event is not shown again.
     */
    override fun invoke() {
        viewModel.clearSnackbarEvent()
    }
}

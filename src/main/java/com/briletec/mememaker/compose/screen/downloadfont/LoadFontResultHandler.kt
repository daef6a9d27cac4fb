package com.briletec.mememaker.compose.screen.downloadfont

/** Handles a failed font load: stores the message, stops loading and shows a snackbar. */
internal class LoadFontResultHandler(private val model: DownloadFontViewModel): (String) -> Unit {
    override fun invoke(p1: String) {
        model.errorMessage = p1
        // Loading is cleared before the state is emitted, so the screen leaves its loading look on
        // failure.
        model.isLoading = false
        model.downloadFontStateFlow.value = model.getState()

        model.showMessage(
            model.createSnackBarEvent(
                msg = p1
            )
        )
    }

}

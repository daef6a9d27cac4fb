package com.briletec.mememaker.compose.screen.downloadfont

/** Stores the error message and shows it in a snackbar. */
internal class ErrorMessageHandler(private val model: DownloadFontViewModel) : (String) -> Unit {

    override fun invoke(p1: String) {
        // Stored before the snackbar is shown, so the message stays on the model after the
        // snackbar ends.
        model.errorMessage = p1
        model.showMessage(
            model.createSnackBarEvent(
                msg = p1
            )
        )
    }
}

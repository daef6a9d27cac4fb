/*
 * Hands the meme file at memeUri back as the screen's exit result through Utils.uriFromFile, or
 * shows a generic error and stops if that file no longer exists.
 */
package com.briletec.mememaker.presenters

import androidx.core.net.toFile
import com.briletec.mememaker.R
import com.briletec.ui.utils.string
import com.briletec.utils.Utils

internal suspend fun PreviewPresenter.exitWithMemeFile() {
    val memeFile = memeUri.toFile()
    if (!memeFile.exists()) {
        viewState.showError(string(R.string.error_occurred))
        return
    }
    viewState.exitWithResult(
        Utils.uriFromFile(memeFile)
    )
}

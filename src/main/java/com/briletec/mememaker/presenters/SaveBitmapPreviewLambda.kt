/*
 * Caches the edited bitmap under a fixed key and opens the preview on success, otherwise shows a
 * generic error.
 */
package com.briletec.mememaker.presenters

import android.graphics.Bitmap
import com.briletec.mememaker.R
import com.briletec.mememaker.utils.saveToCache
import com.briletec.ui.utils.string

suspend fun EditorPresenter.SaveBitmapPreviewLambda(bitmap: Bitmap?) {
    if (bitmap == null) {
        viewState.showError(string(R.string.error_occurred))
        return
    }
    val result = bitmap.saveToCache("CACHE-KAY-PREVIEW")
    // Comparing to true treats any result that is not true as failure.
    if (result == true) {
        viewState.preview()
    } else {
        viewState.showError(string(R.string.error_occurred))
    }
}

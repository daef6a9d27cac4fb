/*
 * Saves the preview image to the gallery while a progress view is shown, then reports the
 * resulting Uri through a snackbar.
 */
package com.briletec.mememaker.screens

import android.net.Uri
import androidx.core.net.toFile
import com.briletec.mememaker.utils.AppUtils
import com.briletec.mememaker.views.PreviewView
import com.briletec.ui.controls.ProgressMode
import com.briletec.ui.controls.ProgressView

class SaveToGalleryCoroutine(private val activity: PreviewActivity) {
    suspend operator fun invoke() {
        ProgressView.show(activity, ProgressMode.ACTION)
        // Uri.EMPTY means there is no image, so nothing is saved and null is reported.
        val uri = when {
            activity.imageUri != Uri.EMPTY -> AppUtils.saveToGallery(activity, activity.imageUri.toFile())
            else -> null
        }
        ProgressView.dismiss(activity)
        activity.showSnackbar(uri)
    }
}

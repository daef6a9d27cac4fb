/*
 * Takes the result of the font picker and passes the Uri, which may be null, straight to the
 * editor activity's handler.
 */
package com.briletec.mememaker.screens

import android.net.Uri
import androidx.activity.result.ActivityResultCallback

class EditorFontResultCallback(private val activity: EditorActivity) :
    ActivityResultCallback<Uri?> {
    override fun onActivityResult(result: Uri?) {
        activity.getFontFromGalleryActivityResult(result)
    }
}

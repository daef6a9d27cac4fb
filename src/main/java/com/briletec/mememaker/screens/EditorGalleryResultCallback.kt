/*
 * Activity result callback that passes the gallery result Uri, which may be null, to
 * EditorActivity.getPhotoFromGalleryActivityResult.
 */
package com.briletec.mememaker.screens

import android.net.Uri
import androidx.activity.result.ActivityResultCallback

class EditorGalleryResultCallback(private val editorActivity: EditorActivity) : ActivityResultCallback<Uri?> {
    override fun onActivityResult(result: Uri?) = editorActivity.getPhotoFromGalleryActivityResult(result)
}

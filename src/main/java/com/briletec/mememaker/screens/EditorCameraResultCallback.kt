/*
 * Activity result callback that passes the camera's Boolean outcome straight to
 * EditorActivity.getPhotoFromCameraActivityResult.
 */
package com.briletec.mememaker.screens

import androidx.activity.result.ActivityResultCallback

class EditorCameraResultCallback(private val editorActivity: EditorActivity) : ActivityResultCallback<Boolean> {
    override fun onActivityResult(result: Boolean) = editorActivity.getPhotoFromCameraActivityResult(result)
}

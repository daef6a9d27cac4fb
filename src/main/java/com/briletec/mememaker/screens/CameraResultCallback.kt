/*
 * Activity-result callback that passes the camera launcher's Boolean outcome straight to the main
 * activity's getPhotoFromCameraActivityResult.
 */
package com.briletec.mememaker.screens

import androidx.activity.result.ActivityResultCallback

class CameraResultCallback(private val activity: MainActivity) : ActivityResultCallback<Boolean> {
    override fun onActivityResult(result: Boolean) {
        activity.getPhotoFromCameraActivityResult(result)
    }
}

/*
 * Sends the outcome of the read storage permission request to the preview activity's handler
 * unchanged.
 */
package com.briletec.mememaker.screens

import androidx.activity.result.ActivityResultCallback
import com.briletec.ui.utils.PermissionOut

class PreviewPermissionCallback(val activity: PreviewActivity) : ActivityResultCallback<PermissionOut> {

    override fun onActivityResult(result: PermissionOut) = activity.onReadStoragePermissionRequest(result)
}

/*
 * Forwards the crop screen's result, unchanged, to the editor activity's onCropActivityResult
 * handler.
 */
package com.briletec.mememaker.screens

import androidx.activity.result.ActivityResultCallback

class EditorCropResultCallback(val activity: EditorActivity) : ActivityResultCallback<CropOut> {

    override fun onActivityResult(result: CropOut) = activity.onCropActivityResult(result)
}

/*
 * Passes the drawing screen's result, which may be null, straight to the editor activity's
 * handler.
 */
package com.briletec.mememaker.screens

import androidx.activity.result.ActivityResultCallback

class EditorDrawResultCallback(val activity: EditorActivity) : ActivityResultCallback<DrawOut?> {

    override fun onActivityResult(out: DrawOut?) = activity.onDrawActivityResult(out)
}

/*
 * Forwards the editor's result, possibly null, to the search activity's onEditorActivityResult
 * handler.
 */
package com.briletec.mememaker.screens

import androidx.activity.result.ActivityResultCallback

class SearchEditorResultCallback(val activity: SearchActivity) : ActivityResultCallback<EditorOut?> {

    override fun onActivityResult(out: EditorOut?) = activity.onEditorActivityResult(out)
}

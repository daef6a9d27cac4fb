/*
 * Delivers the editor screen's result, which may be null, to the main activity's onEditorContent
 * without inspecting it.
 */
package com.briletec.mememaker.screens

import androidx.activity.result.ActivityResultCallback

class MainEditorResultCallback(private val activity: MainActivity) :
    ActivityResultCallback<EditorOut?> {
    override fun onActivityResult(result: EditorOut?) {
        activity.onEditorContent(result)
    }
}

/*
 * Activity result callback that forwards the preview screen's nullable PreviewOut unchanged to
 * EditorActivity.onPreviewActivityResult.
 */
package com.briletec.mememaker.screens

import androidx.activity.result.ActivityResultCallback

class EditorPreviewResultCallback(private val editorActivity: EditorActivity) : ActivityResultCallback<PreviewOut?> {
    override fun onActivityResult(result: PreviewOut?) = editorActivity.onPreviewActivityResult(result)
}

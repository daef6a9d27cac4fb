/*
 * Activity result callback that forwards the search screen's nullable SearchOut unchanged to
 * EditorActivity.onSearchActivityResult.
 */
package com.briletec.mememaker.screens

import androidx.activity.result.ActivityResultCallback

class EditorSearchResultCallback(private val editorActivity: EditorActivity) : ActivityResultCallback<SearchOut?> {
    override fun onActivityResult(result: SearchOut?) = editorActivity.onSearchActivityResult(result)
}

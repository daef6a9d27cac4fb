/*
 * Back-press handler that ignores the callback it is given and defers entirely to the editor
 * activity's onBackPressedCallback.
 */
package com.briletec.mememaker.screens

import androidx.activity.OnBackPressedCallback

class EditorBackPressedCallback(private val activity: EditorActivity) :
    (OnBackPressedCallback) -> Unit {
    override fun invoke(callback: OnBackPressedCallback) {
        activity.onBackPressedCallback()
    }
}

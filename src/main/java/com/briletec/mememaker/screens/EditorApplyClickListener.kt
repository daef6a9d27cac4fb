/*
 * Click listener that ignores the clicked view and asks the editor presenter to apply the edit.
 */
package com.briletec.mememaker.screens

import android.view.View

class EditorApplyClickListener(private val activity: EditorActivity) : (View) -> Unit {
    override fun invoke(v: View) {
        activity.presenter.applyEditClick()
    }
}

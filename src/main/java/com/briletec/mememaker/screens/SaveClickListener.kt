/*
 * Forwards a view click to the editor activity's onSaveClick.
 */
package com.briletec.mememaker.screens

import android.view.View

class SaveClickListener(private val activity: EditorActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.onSaveClick()
    }
}

/*
 * Forwards a view click to the editor activity's addText and adds no logic of its own.
 */
package com.briletec.mememaker.screens

import android.view.View

class AddTextClickListener(private val activity: EditorActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.addText()
    }
}

/*
 * Reports the editor input's insert-mode flag, read from the activity on each call.
 */
package com.briletec.mememaker.screens

class EditorInsertModeProvider(private val activity: EditorActivity) : () -> Boolean {
    override fun invoke(): Boolean {
        return activity.editorIn.isInsertMode
    }

}

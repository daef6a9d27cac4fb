/*
 * Reports the preview input's insert-mode flag, read from the activity on each call.
 */
package com.briletec.mememaker.screens

class PreviewInsertModeProvider(private val activity: PreviewActivity) : () -> Boolean {
    override fun invoke(): Boolean {
        return activity.previewIn.isInsertMode
    }

}

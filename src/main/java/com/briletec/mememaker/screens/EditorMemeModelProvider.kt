/*
 * Returns the meme model held by the editor activity's editorIn, looked up again each time it is
 * called.
 */
package com.briletec.mememaker.screens

import com.briletec.mememaker.models.MemeModel

class EditorMemeModelProvider(private val activity: EditorActivity) : () -> MemeModel {
    override fun invoke(): MemeModel {
        return activity.editorIn.memeModel
    }
}

/*
 * Input of the editor: the meme to edit and whether it opens in insert mode, written to a bundle
 * under the keys model and insertMode.
 */
package com.briletec.mememaker.screens

import android.os.Bundle
import com.briletec.mememaker.models.MemeModel
import com.briletec.utils.bundle
import java.io.Serializable

data class EditorIn(val memeModel: MemeModel, val isInsertMode: Boolean) : Serializable {
    companion object {
        // Same keys as PreviewIn, whose reader already builds an EditorIn.
        fun fromBundle(bundle: Bundle): EditorIn = PreviewIn.fromBundle(bundle)
    }

    fun toBundle() = bundle("model" to memeModel, "insertMode" to isInsertMode)
}

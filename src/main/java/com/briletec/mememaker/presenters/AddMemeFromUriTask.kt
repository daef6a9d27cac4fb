/*
 * Builds a meme from a Uri and adds it to the editor view, silently skipping a null result.
 */
package com.briletec.mememaker.presenters

import android.net.Uri
import com.briletec.mememaker.models.MemeModel

class AddMemeFromUriTask(
    private val uri: Uri,
    private val presenter: EditorPresenter
) {
    suspend fun run() {
        val meme = MemeModel.fromUri(uri)
        if (meme != null) {
            presenter.viewState.addMeme(meme)
        }
    }
}

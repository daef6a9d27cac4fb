/*
 * Turns a Uri into a meme and passes it with the tag to the editor view's changeCroppedMeme; a
 * null meme is dropped.
 */
package com.briletec.mememaker.presenters

import android.net.Uri
import com.briletec.mememaker.models.MemeModel

class ChangeCroppedMemeTask(
    private val uri: Uri,
    private val presenter: EditorPresenter,
    private val tag: Long
) {
    suspend fun run() {
        val meme = MemeModel.fromUri(uri)
        if (meme != null) {
            presenter.viewState.changeCroppedMeme(meme, tag)
        }
    }
}

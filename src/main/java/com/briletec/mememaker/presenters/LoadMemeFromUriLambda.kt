/*
 * Opens the editor for the meme built from a URI, skipping null results.
 */
package com.briletec.mememaker.presenters

import android.net.Uri
import com.briletec.mememaker.models.MemeModel

suspend fun MainPresenter.LoadMemeFromUriLambda(uri: Uri) {
    MemeModel.fromUri(uri)?.let { viewState.editMeme(it) }
}

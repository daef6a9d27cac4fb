/*
 * Loads the bitmap at the given uri on the IO dispatcher and shows it, then searches for memes
 * matching that image and shows them as templates.
 */
package com.briletec.mememaker.presenters

import android.net.Uri
import com.briletec.mememaker.models.result
import com.briletec.mememaker.viewmodels.MemeViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.single

suspend fun SearchImagePresenter.loadSearchImage(uri: String) {
    val bitmap = withContext(Dispatchers.IO) {
        loadBitmap(uri)
    }

    viewState.setImage(bitmap)

    // A null value from single(), or a null result, becomes an empty list, so nothing is added.
    val result = repository.findMemes(Uri.parse(uri)).handle(null).single()?.result().orEmpty()
    memesList.addAll(result)
    viewState.initTemplates(memesList.map(::MemeViewModel))
}

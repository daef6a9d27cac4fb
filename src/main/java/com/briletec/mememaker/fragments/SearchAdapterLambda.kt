/*
 * Builds the search results adapter: a click opens the meme through the host activity when that
 * activity is an AppModeController, then tells the presenter which meme was opened, but only for
 * an item that carries a meme.
 */
package com.briletec.mememaker.fragments

import com.briletec.mememaker.adapters.MemeAdapter
import com.briletec.mememaker.models.AppModeController
import com.briletec.mememaker.models.MemeModel

class SearchAdapterLambda(private val fragment: SearchFragment) :
    Function0<MemeAdapter> {
    override fun invoke(): MemeAdapter {
        return MemeAdapter { v, item ->
            ((fragment.activity as? AppModeController))
                ?.openMeme(v, item?.meme ?: MemeModel())
            item?.meme?.let {
                fragment.presenter.openMeme(it)
            }
        }
    }
}

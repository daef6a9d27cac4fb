/*
 * Builds the memes list adapter: a click opens the meme through the host activity when that
 * activity is an AppModeController, using a blank MemeModel for a null item, then logs the open
 * through the presenter.
 */
package com.briletec.mememaker.fragments

import com.briletec.mememaker.adapters.MemeAdapter
import com.briletec.mememaker.models.AppModeController
import com.briletec.mememaker.models.MemeModel

class MemesAdapterLambda(private val fragment: MemesFragment) :
    Function0<MemeAdapter> {
    override fun invoke(): MemeAdapter {
        return MemeAdapter { v, item ->
            ((fragment.activity as? AppModeController))
                ?.openMeme(v, item?.meme ?: MemeModel())
            fragment.presenter.logOpenMeme()
        }
    }
}

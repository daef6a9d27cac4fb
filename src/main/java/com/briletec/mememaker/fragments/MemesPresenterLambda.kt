/*
 * Returns a memes presenter taken from the fragment's injected provider.
 */
package com.briletec.mememaker.fragments

import com.briletec.mememaker.presenters.MemesPresenter

class MemesPresenterLambda(private val fragment: MemesFragment) :
    Function0<MemesPresenter> {
    override fun invoke(): MemesPresenter = fragment.presenterProvider.get()
}

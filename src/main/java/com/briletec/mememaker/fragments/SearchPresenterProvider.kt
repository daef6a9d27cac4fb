/*
 * Fetches the fragment's presenter from its provider and casts it to SearchPresenter, so a
 * different presenter type throws.
 */
package com.briletec.mememaker.fragments

import com.briletec.mememaker.presenters.SearchPresenter

class SearchPresenterProvider(private val fragment: SearchFragment) :
    () -> SearchPresenter {
    override fun invoke() = fragment.presenterProvider.get() as SearchPresenter
}

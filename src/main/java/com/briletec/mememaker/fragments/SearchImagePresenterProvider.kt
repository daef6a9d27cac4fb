/*
 * Fetches the fragment's presenter from its provider and casts it to SearchImagePresenter, so any
 * other presenter type throws.
 */
package com.briletec.mememaker.fragments

import com.briletec.mememaker.presenters.SearchImagePresenter

class SearchImagePresenterProvider(private val fragment: SearchImageFragment) :
    () -> SearchImagePresenter {
    override fun invoke() = fragment.presenterProvider.get() as SearchImagePresenter
}

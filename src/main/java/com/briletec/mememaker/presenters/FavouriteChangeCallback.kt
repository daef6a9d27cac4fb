/*
 * Callback that redraws the search-image templates from the presenter's current memesList, passing
 * false as the second argument to initTemplates.
 */
package com.briletec.mememaker.presenters

import com.briletec.mememaker.viewmodels.MemeViewModel

private class FavouriteChangeCallback(private val presenter: SearchImagePresenter) :
    () -> Unit {
    override fun invoke() = presenter.run {
        viewState.initTemplates(
            memesList.map(::MemeViewModel),
            false
        )
    }
}

/*
 * Collects the repository's favourite-change flow, passing each emission to a
 * SearchFavouriteCollector bound to this presenter.
 */
package com.briletec.mememaker.presenters

suspend fun SearchImagePresenter.observeFavouriteChanges() {
    repository.changeFavouriteFlow
        .collect(
            SearchFavouriteCollector(this)
        )
}

package com.briletec.mememaker.presenters

private suspend fun SearchImagePresenter.observeFavouriteChanges() {
    // Suspends until the favourite-change flow completes or this coroutine is cancelled.
    repository.changeFavouriteFlow
        .collect(
            SearchFavouriteCollector(this)
        )
}

/*
 * Suspends to collect favourite updates, choosing the repository flow and collector by whether
 * this is the favourites tab.
 */
package com.briletec.mememaker.presenters

suspend fun MemesPresenter.ObserveFavouritesLambda() {
    // -2 marks the favourites tab
    if (tabId != -2) {
        repository.changeFavouriteFlow.collect(MemesTabCollector(this@ObserveFavouritesLambda))
    } else {
        repository.favouritesFlow.collect(FavouritesTabCollector(this@ObserveFavouritesLambda))
    }
}

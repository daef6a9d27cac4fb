/*
 * Reloads the memes of the last search, then calls provideSearchInternal with null.
 */
package com.briletec.mememaker.presenters

suspend fun SearchPresenter.restoreLastSearch() {
    loadLastSearchMemes()
    provideSearchInternal(null)
}

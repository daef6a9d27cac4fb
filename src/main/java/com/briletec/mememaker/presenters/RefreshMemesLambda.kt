/*
 * Reloads the first 15 memes for the tab and replaces the list; the favourites tab only resets
 * paging.
 */
package com.briletec.mememaker.presenters

import com.briletec.mememaker.models.FilterType
import com.briletec.mememaker.models.result
import kotlinx.coroutines.flow.single

suspend fun MemesPresenter.RefreshMemesLambda() {
    currentPage = 0
    // Stops any running next-page load before paging restarts.
    nextPageJob?.cancel()

    if (tabId == -2) {
        return
    }
    val filterType = FilterType.fromId(tabId)
//    reload the first page of memes
    repository.getMemes(
            currentPage,
            15, type = filterType
    ).handle(null)
            .single()
            ?.result()?.run {
                // Page 0 is now loaded, so the next-page load requests page 1.
                currentPage++
                listItem.clear()
                listItem.addAll(this)
                viewState.initItems(getViewModel())
            }
}

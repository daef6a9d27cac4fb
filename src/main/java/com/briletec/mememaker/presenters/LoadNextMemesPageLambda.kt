package com.briletec.mememaker.presenters

import com.briletec.mememaker.models.FilterType
import com.briletec.mememaker.models.result
import kotlinx.coroutines.flow.single

suspend fun MemesPresenter.LoadNextMemesPageLambda() {
    if (tabId == -2) {
        viewState.stopProgress()
        return
    }
    // a partly filled page means there is nothing more to load
    if (listItem.size % 15 != 0) {
        viewState.stopProgress()
        return
    }
    val filterType = FilterType.fromId(tabId)

//    load the next page of memes
    repository.getMemes(
            currentPage,
            15, type = filterType
    ).handle(null)
            .single()
            ?.result()?.run {
                // The page counter advances only on a successful result, so a failed load retries
                // the same page.
                currentPage++
                listItem.addAll(this)
                viewState.initItems(getViewModel())
            }
}

/*
 * Loads the next page of meme templates into a SearchPresenter and hands the combined list to its
 * view. Each call checks, in order, whether paging has ended, whether there is a query, and
 * whether favourites are selected. Only after those checks does it ask the repository for a page
 * of 20. It advances page and appends templates only when a result arrives.
 */
package com.briletec.mememaker.presenters

import com.briletec.mememaker.models.FilterType
import com.briletec.mememaker.models.RecommendationType
import com.briletec.mememaker.models.result
import kotlinx.coroutines.flow.single

class LoadMemesLambda(val presenter: SearchPresenter) {
    suspend operator fun invoke() {
        // Pages hold 20 memes; an incomplete last page means there is nothing more to load
        if (presenter.memeTemplates.size % 20 != 0) return

        // With no query, the view shows the last searched memes instead, and page and templates
        // stay unchanged.
        if (presenter.query.isNullOrBlank()) {
            presenter.viewState.initTemplates(presenter.lastSearchMemesViewModel)
            return
        }

        if (presenter.recommendation?.type == RecommendationType.FAVORITES) {
            // The single favourites page is already shown once any templates are loaded.
            if (presenter.memeTemplates.isNotEmpty()) return
            // Favourites come from the StateFlow's current value, with no request made.
            val memes = presenter.repository.favouritesFlow.value
            presenter.page++
            presenter.memeTemplates.addAll(memes)
            presenter.viewState.initTemplates(presenter.memeViewModelTemplates)
            return
        }

        val repos = presenter.repository

        val memeModels = with(presenter) {
            repos.getMemes(
                pageNumber = presenter.page,
                pageSize = 20,
                tag = presenter.query,
                categoryId = presenter.category?.id,
                type = if (presenter.query == null) {
                    FilterType.RATING
                } else FilterType.fromId(presenter.recommendation?.id ?: -1)
            ).handle(null)
        }.single()?.result()
        // On a null result, page and templates stay as they were, so the next call asks for the
        // same page again.
        if (memeModels != null) {
            presenter.page++
            presenter.memeTemplates.addAll(memeModels)
            presenter.viewState.initTemplates(presenter.memeViewModelTemplates)
        }
    }
}

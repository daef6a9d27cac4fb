/*
 * Loads categories from the repository and stores them on the presenter. It then builds
 * recommendations, with images where they load, and initialises the view with both lists.
 */
package com.briletec.mememaker.presenters

import com.briletec.mememaker.models.Category
import com.briletec.mememaker.models.RecommendationViewModel
import com.briletec.mememaker.models.result
import com.briletec.mememaker.viewmodels.CategoryViewModel
import kotlinx.coroutines.flow.single

class LoadSearchDataTask(
    private val presenter: SearchPresenter
) {
    suspend fun run() {
        val flow = presenter.repository.getCategories()
        val responses = with(presenter) { flow.handle(null) }
        // single() expects exactly one emission; a null response or result returns before anything
        // is stored.
        val list = responses.single()?.result() as ArrayList<Category>? ?: return
        presenter.categories = list

        val recommendations = RecommendationViewModel.build()
        val updated = mutableListOf<RecommendationViewModel>()
        for (rec in recommendations) {
            // When loadRecommendationImage returns null, the original recommendation is kept.
            updated.add(presenter.loadRecommendationImage(rec) ?: rec)
        }
        presenter.recommendations = updated

        // Categories are read back from the presenter, so they are mapped only after both fields
        // are set.
        val categoryModels = presenter.categories?.map(::CategoryViewModel) ?: return
        presenter.recommendations?.let { recs ->
            presenter.viewState.init(categoryModels, recs)
        }
    }
}

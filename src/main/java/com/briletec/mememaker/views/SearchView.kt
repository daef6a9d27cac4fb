package com.briletec.mememaker.views

import com.briletec.mememaker.models.Identifiable
import com.briletec.mememaker.models.RecommendationViewModel
import com.briletec.mememaker.viewmodels.CategoryViewModel
import com.briletec.mvp.BaseView
import moxy.viewstate.strategy.alias.AddToEndSingle

/**
 * Contains UI logic for search screen
 */
@AddToEndSingle
interface SearchView : BaseView {
    /**
     * Initializes recommendation categories for the user
     */
    fun init(categories: List<CategoryViewModel>, recommendationViews: List<RecommendationViewModel>)

    /**
     * Fills search result for the user
     */
    fun initTemplates(templates: List<Identifiable>)
}

/*
 * Runs the search screen: on first attach it loads the search data and then restores the last
 * search, while each typed query goes through a debounced task. Query, matched category or
 * recommendation, page and memeTemplates are shared state that those tasks read and write;
 * lastSearchMemes is refilled by loadLastSearchMemes.
 */
package com.briletec.mememaker.presenters

import com.briletec.mememaker.analitics.adapters.AnalyticsAdapter
import com.briletec.mememaker.models.Category
import com.briletec.mememaker.models.FilterType
import com.briletec.mememaker.models.Identifiable
import com.briletec.mememaker.models.MemeModel
import com.briletec.mememaker.models.RecommendationType
import com.briletec.mememaker.models.RecommendationViewModel
import com.briletec.mememaker.models.result
import com.briletec.mememaker.repository.MemesRepository
import com.briletec.mememaker.viewmodels.MemeViewModel
import com.briletec.mememaker.views.SearchView
import com.briletec.mvp.BasePresenter
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.launch
import moxy.presenterScope

class SearchPresenter @Inject constructor(
    val repository: MemesRepository,
    val analyticsAdapter: AnalyticsAdapter,
) : BasePresenter<SearchView>() {

    val punctuationRegex = PunctuationRegexFactory.instance()

    /**
     * Null until loaded; while null, no query can match a category or recommendation.
     */
    var categories: List<Category>? = null
    var recommendations: List<RecommendationViewModel>? = null

    var query: String? = null
    var category: Category? = null
    var recommendation: RecommendationViewModel? = null
    var page = 0

    val memeTemplates = mutableListOf<MemeModel>()
    val lastSearchMemes = mutableListOf<MemeModel>()
    /**
     * Both views are rebuilt from their lists on every read, so repeated reads give new lists.
     */
    val memeViewModelTemplates: List<Identifiable> get() = memeTemplates.map(::MemeViewModel)
    val lastSearchMemesViewModel: List<Identifiable> get() = lastSearchMemes.map(::MemeViewModel)

    private var searchJob: Job? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        presenterScope.launch {
            LoadSearchDataTask(this@SearchPresenter).run()
            restoreLastSearch()
        }.withProgress()
    }

    // A new query cancels the one still waiting out its debounce.
    fun provideSearch(query: String?) {
        searchJob?.cancel()
        searchJob = presenterScope.launch {
            // Cancelling the previous job also stops an earlier restore, so only the newest
            // input's work runs to its end.
            if (query.isNullOrBlank()) restoreLastSearch()
            else DebouncedSearchTask(this@SearchPresenter, query).run()
        }
    }

    suspend fun provideSearchInternal(query: String?) {
        this.query = query
        // Matching ignores case, so the query "cats" selects a category named "Cats"; with no
        // match the field becomes null rather than keeping the old value.
        category = categories?.find { it.name.equals(query, ignoreCase = true) }
        recommendation = recommendations?.find { it.name.equals(query, ignoreCase = true) }
        // Paging restarts at 0 and old results are dropped before LoadMemesLambda loads the first
        // page.
        page = 0
        memeTemplates.clear()
        LoadMemesLambda(this)()
    }

    suspend fun loadLastSearchMemes() {
        // When the call yields no result, the method returns early and the previous
        // lastSearchMemes stay as they were.
        val memes = repository.getLastSearchMemes().handle(null).single()?.result() ?: return
        lastSearchMemes.clear()
        lastSearchMemes.addAll(memes)
    }

    // The recommendation's picture is its first template; favourites take the first stored one.
    suspend fun loadRecommendationImage(recommendation: RecommendationViewModel): RecommendationViewModel? {
        val meme = if (recommendation.type == RecommendationType.FAVORITES) {
            repository.favouritesFlow.value.firstOrNull()
        } else {
            // FilterType.fromId maps the recommendation's id to the filter the repository is
            // queried with.
            repository.getMemes(0, 1, type = FilterType.fromId(recommendation.id)).handle(null)
                .single()?.result()?.firstOrNull()
        }
        // Null when no meme is found or it has no image; otherwise imageUrl is set on
        // recommendation.copy(), not on the argument.
        return meme?.image?.let { image -> recommendation.copy().also { it.imageUrl = image } }
    }

    fun openMeme(meme: MemeModel) {
        presenterScope.launch { SearchMemeOpenTask(this@SearchPresenter, meme).run() }
    }

    fun changeFavorite(meme: MemeModel) {
        presenterScope.launch { updateFavoriteMeme(meme) }
    }
}

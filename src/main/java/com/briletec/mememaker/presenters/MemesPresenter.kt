/*
 * Presents one tab's list of memes. On first attach it starts a reload, applies the grid or list
 * setting and begins watching favourite changes, all in presenterScope. listItem holds the current
 * models and is the only source for getViewModel, which builds fresh view models whenever the view
 * needs a new list; hasContent reads whether that list is empty. The favourite syncs either
 * replace the whole list or change one entry, then push the rebuilt list to the view. Paging goes
 * through loadNextPage, which lets at most one page job run at a time.
 */
package com.briletec.mememaker.presenters

import androidx.core.os.bundleOf
import com.briletec.mememaker.R
import com.briletec.mememaker.analitics.adapters.AnalyticsAdapter
import com.briletec.mememaker.analitics.models.AnalyticsTargetAction
import com.briletec.mememaker.analitics.models.AnalyticsTargetActionFrom
import com.briletec.mememaker.analitics.models.AnalyticsTargetType
import com.briletec.mememaker.di.TabId
import com.briletec.mememaker.models.MemeModel
import com.briletec.mememaker.models.Settings
import com.briletec.mememaker.models.Tab
import com.briletec.mememaker.repository.MemesRepository
import com.briletec.mememaker.utils.changeFavourite
import com.briletec.mememaker.viewmodels.MemeViewModel
import com.briletec.mememaker.views.MemesView
import com.briletec.mvp.BasePresenter
import com.briletec.utils.launchHere
import com.briletec.utils.launchUI
import javax.inject.Inject
import kotlinx.coroutines.Job
import moxy.presenterScope

class MemesPresenter @Inject constructor(
    internal val repository: MemesRepository,
    @TabId internal val tabId: Int,
    internal val analyticsAdapter: AnalyticsAdapter,
) : BasePresenter<MemesView>() {

    /**
     * Handle of the latest page-load coroutine. loadNextPage reads it to decide whether a new load
     * may start.
     */
    internal var nextPageJob: Job? = null
    internal var currentPage = 0
    internal val listItem = mutableListOf<MemeModel>()

    /**
     * Each call builds a new list, so the list handed to the view is not backed by listItem.
     */
    internal fun getViewModel(): List<MemeViewModel> = listItem.map(::MemeViewModel).toMutableList()

    override val hasContent: Boolean get() = listItem.isNotEmpty()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        reloadMemes()
        updateItemsView()
        collectFavouriteChange()
    }

    fun updateItemsView() {
        viewState.updateItemsView(Settings.useGridView)
    }

    /**
     * Replaces the content entirely. For example, a favourites list of 3 models leaves exactly
     * those 3 shown.
     */
    fun syncFavoritesInFavouritesTab(list: List<MemeModel>) {
        listItem.clear()
        listItem.addAll(list)
        viewState.initItems(getViewModel())
    }

    /**
     * A null meme changes nothing. Otherwise the view refresh is passed to changeFavourite as its
     * callback.
     */
    fun syncFavoritesInMemesTab(meme: MemeModel?) {
        meme?.let {
            listItem.changeFavourite(it) {
                viewState.initItems(getViewModel())
            }
        }
    }

    fun logChangeFavorite(meme: MemeModel) = presenterScope.launchHere { ToggleFavouriteAnalyticsLambda(meme) }

    fun logOpenMeme() {
        // An unknown tabId gives a null tab, and then no event is logged.
        val tab = Tab.entries.find { it.id == tabId }
        val action = tab?.let {
            // The source is picked by the tab's position, so both enums must share their order:
            // the tab with ordinal 1 maps to the source at index 1. AnalyticsTargetActionFrom
            // needs at least as many entries as Tab.
            AnalyticsTargetActionFrom.entries[it.ordinal].typeName
        }
        action?.let {
            analyticsAdapter.logEvent(
                type = AnalyticsTargetType.TYPE_OPEN_MEME, params = bundleOf(
                    AnalyticsTargetAction.TYPE_FROM.typeName to it
                )
            )
        }
    }

    fun loadNextPage() {
        // A load starts only if none has started yet or the previous one is no longer active. A
        // call made during a running load is dropped.
        if (nextPageJob == null || nextPageJob?.isActive == false) {
            nextPageJob = loadNextPageInternal()
        }
    }

    fun reloadMemes() = presenterScope.launchHere { RefreshMemesLambda() }.withProgress()

    private fun loadNextPageInternal() = presenterScope.launchUI { LoadNextMemesPageLambda() }

    private fun collectFavouriteChange() = presenterScope.launchHere { ObserveFavouritesLambda() }

    companion object
}

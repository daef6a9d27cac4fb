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
    private val repository: MemesRepository,
    @TabId private val tabId: Int,
    private val analyticsAdapter: AnalyticsAdapter,
) : BasePresenter<MemesView>() {

    private var nextPageJob: Job? = null
    private var currentPage = 0
    private val listItem = mutableListOf<MemeModel>()

    /**
     * Each call builds a fresh list of view models, so the view never holds a reference into
     * listItem.
     */
    internal fun getViewModel(): List<MemeViewModel> = listItem.map(::MemeViewModel).toMutableList()

    override fun getHasContent(): Boolean = listItem.isNotEmpty()

    /**
     * Loading comes before the favourites collector starts, so non-favourite tabs get their first
     * page before any flow update replaces the list.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        reloadMemes()
        updateItemsView()
        collectFavouriteChange()
    }

    fun updateItemsView() {
        viewState.updateItemsView(Settings.useGridView)
    }

    internal fun syncFavoritesInFavouritesTab(list: List<MemeModel>) {
        listItem.clear()
        listItem.addAll(list)
        viewState.initItems(getViewModel())
    }

    internal fun syncFavoritesInMemesTab(meme: MemeModel?) {
        meme?.let {
            listItem.changeFavourite(it) {
                viewState.initItems(getViewModel())
            }
        }
    }

    fun logChangeFavorite(meme: MemeModel) = presenterScope.launchHere {
        if (meme.fromStandard) {
            analyticsAdapter.logEvent(
                type = if (meme.isFavourite) AnalyticsTargetType.TYPE_FAVORITE_MEME
                else AnalyticsTargetType.TYPE_UN_FAVORITE_MEME,
                idMeme = meme.id
            )
        } else {
            analyticsAdapter.logEvent(
                type = AnalyticsTargetType.TYPE_ADDED_CUSTOM_FAVORITE_MEME,
            )
        }
    }

    fun logOpenMeme() {
        val tab = Tab.entries.find { it.id == tabId }
        val action = tab?.let {
            // Relies on AnalyticsTargetActionFrom declaring its entries in the same order as Tab;
            // a tab with no matching id logs nothing.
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
        // A new page request starts only when no load has run yet or the last one has finished, so
        // rapid scroll events never fetch the same page twice.
        if (nextPageJob == null || nextPageJob?.isActive == false) {
            nextPageJob = loadNextPageInternal()
        }
    }

    /**
     * The favourite tab has no paging; reloading it just restarts collection of the favourites
     * flow.
     */
    fun reloadMemes() = withProgress(presenterScope.launchHere {
        if (tabId == Tab.Id.FAVORITE) {
            collectFavouriteChange()
        } else {
            // Paging restarts at page 0 and the list is emptied before the first page is
            // requested, so old items never mix with the new first page.
            currentPage = 0
            viewState.updateItemsView(!Settings.useGridView)
            viewState.clearMemes()
            listItem.clear()
            // Joining keeps the progress indicator up until the first page has arrived or failed.
            loadNextPageInternal().join()
        }
    })

    private fun loadNextPageInternal() = presenterScope.launchUI {
        // The favourite tab takes its items only from the favourites flow, so paging is a no-op
        // there.
        if (tabId == Tab.Id.FAVORITE) return@launchUI

        // A null result counts as a failure: currentPage stays put, so the next call retries the
        // same page.
        repository.memes(tabId, currentPage, Settings.memesListLimit).execute(false)?.let {
            listItem.addAll(it.data)
            currentPage++
            viewState.initItems(getViewModel())
            viewState.endItemsProgress()
        } ?: run {
            viewState.endItemsProgress()
            viewState.showError(R.string.unable_load_memes)
        }
    }

    private fun collectFavouriteChange() = presenterScope.launchHere {
        repository.memesFavouriteFlow.collect {
            listItem.clear()
            // The flow's order is reversed before display, so its last entry is shown first.
            listItem.addAll(it.reversed())
            viewState.updateItemsView(Settings.useGridView)
            viewState.initItems(getViewModel())
        }
    }

    companion object
}

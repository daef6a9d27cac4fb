package com.briletec.mememaker.presenters

import android.graphics.Bitmap
import androidx.core.os.bundleOf
import com.briletec.mememaker.analitics.adapters.AnalyticsAdapter
import com.briletec.mememaker.analitics.models.AnalyticsTargetAction
import com.briletec.mememaker.analitics.models.AnalyticsTargetActionFrom
import com.briletec.mememaker.analitics.models.AnalyticsTargetType
import com.briletec.mememaker.di.DisplayWidth
import com.briletec.mememaker.fragments.SearchImageFragmentArgs
import com.briletec.mememaker.models.MemeModel
import com.briletec.mememaker.repository.MemesRepository
import com.briletec.mememaker.utils.changeFavourite
import com.briletec.mememaker.views.SearchImageView
import com.briletec.mvp.BasePresenter
import com.briletec.requests.data.ImageMetadata
import com.briletec.requests.http.HttpImageRequest
import com.briletec.ui.controls.ProgressMode
import com.briletec.utils.launchHere
import com.briletec.utils.launchUI
import javax.inject.Inject
import moxy.presenterScope

class SearchImagePresenter @Inject constructor(
    private val repository: MemesRepository,
    private val fragmentArgs: SearchImageFragmentArgs,
    @DisplayWidth private val displayWidth: Int,
    private val analyticsAdapter: AnalyticsAdapter,
) : BasePresenter<SearchImageView>() {

    private val memesList = mutableListOf<MemeModel>()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadImage(fragmentArgs.uri)
        collectFavouriteChange()
    }

    fun changeFavorite(meme: MemeModel) = presenterScope.launchUI {
        // With no known memes yet the current one is added first, so changeFavourite has an entry
        // to update.
        if (memesList.isEmpty()) addNewMeme(meme)
        memesList.changeFavourite(meme) {
            // The repository is updated inside the callback, so it only runs for a meme that
            // changeFavourite handled.
            repository.memesFavourite(it)
            viewState.setFavourite(it.isFavourite)
        }
    }

    fun logOpenMeme() = analyticsAdapter.logEvent(
        type = AnalyticsTargetType.TYPE_OPEN_MEME,
        params = bundleOf(
            AnalyticsTargetAction.TYPE_FROM.typeName to AnalyticsTargetActionFrom.TYPE_SEARCH_IMAGE.typeName
        )
    )

    private fun collectFavouriteChange() = presenterScope.launchHere {
        repository.memesFavouriteFlow.collect {
            memesList.clear()
            // Replaces the local list with the repository's favourites on every emission, dropping
            // anything added by addNewMeme.
            memesList.addAll(it)
        }
    }

    private fun loadImage(uri: String) = withProgress(presenterScope.launchUI {
        loadBitmap(uri)?.let {
            viewState.showPreview(application, it)
            // Only a successfully loaded bitmap is registered as a meme; on failure the list is
            // left untouched.
            addNewMeme(MemeModel(uri = uri, image = it))
        }
    }, ProgressMode.ACTION)

    // Reads the image size first, then loads the bitmap scaled to the display width.
    private suspend fun loadBitmap(uri: String): Bitmap? {
        // First request fetches only metadata; a null result means no bitmap is loaded at all.
        return HttpImageRequest(uri).call<ImageMetadata>(null).data?.let {
            val scale =
                if (it.width < displayWidth || it.width == 0) 1f else it.height.toFloat() / it.width
            HttpImageRequest(uri).apply {
                // Requested height is the original height times scale, e.g. 1000 * 0.5 = 500.
                setSize(displayWidth, (it.height * scale).toInt())
            }.call<Bitmap>(this@SearchImagePresenter).data
        }
    }

    private fun addNewMeme(meme: MemeModel) = memesList.add(meme.apply {
        // New memes from search start as favourite custom memes, not standard ones.
        isFavourite = true
        fromStandard = false
    })
}

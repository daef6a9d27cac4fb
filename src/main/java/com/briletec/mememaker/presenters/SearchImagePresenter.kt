/*
 * Loads the image named in the fragment arguments and lets the user put meme templates in its
 * place, logging each one opened. Observing favourite changes also begins on first attach.
 * loadBitmap makes two HTTP requests: the first reads the image's metadata, and the second fetches
 * a bitmap sized from that metadata and the display width.
 */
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
import com.briletec.mememaker.viewmodels.MemeViewModel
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
    val repository: MemesRepository,
    private val fragmentArgs: SearchImageFragmentArgs,
    @DisplayWidth private val displayWidth: Int,
    val analyticsAdapter: AnalyticsAdapter,
) : BasePresenter<SearchImageView>() {

    val memesList = mutableListOf<MemeModel>()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadImage(fragmentArgs.uri)
        collectFavouriteChange()
    }

    fun changeFavorite(meme: MemeModel) = presenterScope.launchUI { toggleFavoriteImage(meme) }

    // The chosen template takes the picture's place.
    fun changeMeme(view: MemeViewModel) = presenterScope.launchUI {
        // A template without an imageUrl sets a null image. The open is logged only after the
        // bitmap request returns.
        viewState.setImage(view.imageUrl?.let { loadBitmap(it) })
        logOpenMeme()
    }

    /**
     * The source is always the search-image screen, unlike the tab-based logging in the memes
     * list.
     */
    fun logOpenMeme() = analyticsAdapter.logEvent(
        type = AnalyticsTargetType.TYPE_OPEN_MEME,
        params = bundleOf(
            AnalyticsTargetAction.TYPE_FROM.typeName to AnalyticsTargetActionFrom.TYPE_SEARCH_IMAGE.typeName
        )
    )

    private fun collectFavouriteChange() = presenterScope.launchHere { observeFavouriteChanges() }

    private fun loadImage(uri: String) = presenterScope.launchUI { loadSearchImage(uri) }.withProgress(ProgressMode.ACTION)

    // Reads the image size first, then loads the bitmap scaled to the display width.
    suspend fun loadBitmap(uri: String): Bitmap? {
        // If the metadata has no data, the function returns null without making the bitmap
        // request.
        return HttpImageRequest(uri).call<ImageMetadata>(null).data?.let {
            val scale =
                if (it.width < displayWidth || it.width == 0) 1f else displayWidth.toFloat() / it.width
            HttpImageRequest(uri).apply {
                setSize(displayWidth, (it.height * scale).toInt())
            }.call<Bitmap>(this@SearchImagePresenter).data
        }
    }
}

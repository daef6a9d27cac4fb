/*
 * Shows a cached meme image for preview and lets the view replace it, expand it or export it.
 * memeUri is read from the cache when the presenter is built and falls back to Uri.EMPTY. The
 * other methods treat Uri.EMPTY as "no image": attach reports an error, and expand returns without
 * doing anything.
 */
package com.briletec.mememaker.presenters

import android.net.Uri
import androidx.core.net.toUri
import com.briletec.mememaker.R
import com.briletec.mememaker.analitics.adapters.AnalyticsAdapter
import com.briletec.mememaker.analitics.models.AnalyticsTargetType
import com.briletec.mememaker.repository.MemesRepository
import com.briletec.mememaker.views.PreviewView
import com.briletec.mvp.BasePresenter
import com.briletec.ui.controls.ProgressMode
import com.briletec.utils.CacheManager
import com.briletec.utils.launchHere
import com.briletec.utils.launchUI
import javax.inject.Inject
import kotlinx.coroutines.GlobalScope
import moxy.presenterScope

class PreviewPresenter @Inject constructor(
    internal val repository: MemesRepository,
    private val analyticsAdapter: AnalyticsAdapter,
) : BasePresenter<PreviewView>() {

    internal var memeUri: Uri

    init {
        memeUri = CacheManager.getFile("CACHE-KAY-PREVIEW")?.toUri() ?: Uri.EMPTY
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.showImage(memeUri)
        // The image is handed to the view before this check, so an empty Uri still reaches
        // showImage before the error is shown.
        if (memeUri == Uri.EMPTY) {
            viewState.showError(R.string.something_went_wrong)
        }
    }

    fun clickExpand() {
        presenterScope.launchHere {
            if (memeUri == Uri.EMPTY) return@launchHere
            CheckExpandSizeLambda()
        }.withProgress(delay = 300L)
    }

    fun getNewImage(uri: Uri?) {
        // A null or empty Uri keeps the current image.
        if (uri == null || uri == Uri.EMPTY) return
        memeUri = uri
        viewState.showImage(memeUri)
    }

    fun sendEvent(type: AnalyticsTargetType) {
        analyticsAdapter.logEvent(type)
    }

    /**
     * This runs in GlobalScope, so the rating update is not cancelled when presenterScope ends.
     */
    fun increaseRating(memeId: Int) = GlobalScope.launchUI {
      increaseMemeRating(memeId)
    }

    fun prepareUriAndExit() = presenterScope.launchHere {
        exitWithMemeFile()
    }.withProgress(ProgressMode.ACTION)

    companion object {
        const val MAX_BITMAP_SIZE = 49_000_000
    }
}

/*
 * Drives the main screen: it pushes the stored list-or-grid choice to the view once, opens a meme
 * from a Uri under withProgress, and logs which menu action started adding a meme. The grid flag
 * lives in the shared Settings object.
 */
package com.briletec.mememaker.presenters

import android.net.Uri
import androidx.annotation.IdRes
import androidx.core.os.bundleOf
import com.briletec.mememaker.R
import com.briletec.mememaker.analitics.adapters.AnalyticsAdapter
import com.briletec.mememaker.analitics.models.AnalyticsTargetAction
import com.briletec.mememaker.analitics.models.AnalyticsTargetActionFrom
import com.briletec.mememaker.analitics.models.AnalyticsTargetType
import com.briletec.mememaker.models.Settings
import com.briletec.mememaker.views.MainView
import com.briletec.mvp.BasePresenter
import javax.inject.Inject
import kotlinx.coroutines.launch
import moxy.presenterScope

class MainPresenter @Inject constructor(private val adapter: AnalyticsAdapter) : BasePresenter<MainView>() {

    override fun onFirstViewAttach() {
        viewState.updateItemsView(Settings.useGridView)
    }

    fun fetchMeme(uri: Uri) {
        presenterScope.launch { LoadMemeFromUriLambda(uri) }.withProgress()
    }

    fun toggleItemsView() {
        // The flag is flipped and saved first, so the view is always told the value that was
        // stored.
        Settings.useGridView = !Settings.useGridView
        Settings.save()
        viewState.updateItemsView(Settings.useGridView)
    }

    fun logAddMeme(@IdRes id: Int) {
        // Any other menu id returns without logging; for example, R.id.action_photo sends
        // TYPE_OPEN_MEME with TYPE_FROM set to TYPE_PHOTO's typeName.
        val from = when (id) {
            R.id.action_gallery -> AnalyticsTargetActionFrom.TYPE_GALLERY
            R.id.action_photo -> AnalyticsTargetActionFrom.TYPE_PHOTO
            else -> return
        }
        adapter.logEvent(
            type = AnalyticsTargetType.TYPE_OPEN_MEME,
            params = bundleOf(AnalyticsTargetAction.TYPE_FROM.typeName to from.typeName)
        )
    }
}

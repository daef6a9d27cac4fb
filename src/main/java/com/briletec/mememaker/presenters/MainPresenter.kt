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
import com.briletec.utils.launchHere
import javax.inject.Inject
import moxy.presenterScope

class MainPresenter @Inject constructor(private val analyticsAdapter: AnalyticsAdapter) : BasePresenter<MainView>() {

    fun fetchMeme(uri: Uri) = withProgress(presenterScope.launchHere {
        LoadMemeFromUriLambda(uri)
    })

    fun toggleItemsView() {
        Settings.useGridView = !Settings.useGridView
        Settings.save()
        viewState.updateItemsView(Settings.useGridView)
    }

    fun logAddMeme(@IdRes id: Int) {
        val from = when (id) {
            R.id.action_gallery -> AnalyticsTargetActionFrom.TYPE_GALLERY
            R.id.action_photo -> AnalyticsTargetActionFrom.TYPE_PHOTO
            else -> null
        }
        from?.let {
            analyticsAdapter.logEvent(
                AnalyticsTargetType.TYPE_OPEN_MEME,
                bundleOf(AnalyticsTargetAction.TYPE_FROM.typeName to it.typeName)
            )
        }
    }
}

/*
 * Presenter holding a Handler on the creating thread's looper and a nullable FontRequest;
 * destroying it clears every callback and message queued on that handler.
 */
package com.briletec.mememaker.presenters

import android.os.Handler
import androidx.core.provider.FontRequest
import app.memes.mvp.views.DownloadFontsMvpView
import com.briletec.mvp.BasePresenter
import moxy.InjectViewState

@InjectViewState
class DownloadFontsPresenter : BasePresenter<DownloadFontsMvpView>() {
    val handler = Handler()
    var fontRequest: FontRequest? = null

    override fun onDestroy() {
        super.onDestroy()
        handler.removeCallbacksAndMessages(null)
    }
}

/*
 * On back press in the preview, sends the preview-close analytics event through the presenter and
 * only then finishes the activity; the callback argument goes unused.
 */
package com.briletec.mememaker.screens

import androidx.activity.OnBackPressedCallback
import com.briletec.mememaker.analitics.models.AnalyticsTargetType

class PreviewBackPressedCallback(private val activity: PreviewActivity) :
    (OnBackPressedCallback) -> Unit {
    override operator fun invoke(callback: OnBackPressedCallback) {
        activity.presenter.sendEvent(AnalyticsTargetType.TYPE_PREVIEW_CLOSE)
        activity.finish()
    }
}

/*
 * Waits delayMillis when it is positive, then shows progress through the presenter's view state.
 */
package com.briletec.mvp

import com.briletec.ui.controls.ProgressMode
import kotlinx.coroutines.delay

suspend fun BasePresenter<BaseView>.showProgressDelayed(
    delayMillis: Long,
    mode: ProgressMode?,
) {
    if (delayMillis > 0) delay(delayMillis)
    // With a null mode, REFRESH is chosen if hasContent is true, otherwise LOADING.
    val progressMode = mode ?: if (hasContent) ProgressMode.REFRESH else ProgressMode.LOADING
    viewState.showProgress(progressMode)
}

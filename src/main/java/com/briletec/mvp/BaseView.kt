/*
 * Default view contract: errors become short toasts on the hosting activity, and progress goes to
 * refresh or progress-bar listeners on the activity or fragment. Commands run once by default.
 * Both progress methods share one tag, so only the latest show or dismiss stays queued for replay.
 */
package com.briletec.mvp

import androidx.lifecycle.Lifecycle
import com.briletec.requests.ResponseInfo
import com.briletec.ui.controls.ProgressMode
import moxy.MvpView
import moxy.viewstate.strategy.StateStrategyType
import moxy.viewstate.strategy.alias.OneExecution

@OneExecution
interface BaseView : MvpView {
    
    fun showError(response: ResponseInfo<*>) =
        applyToActivity { it.showError(response) }

    fun showError(message: String?) = applyToActivity { it.showToast(message) }

    @StateStrategyType(
        value = AddToEndSingleByTagStateStrategy::class,
        tag = "TAG_PROGRESS"
    )
    fun showProgress(mode: ProgressMode): Unit = applyToLifecycleOwner { lifecycleOwner ->
        if (lifecycleOwner.lifecycle.currentState == Lifecycle.State.DESTROYED) return@applyToLifecycleOwner
        // REFRESH goes to a RefreshLayoutListener and other modes go to a ProgressBarListener. An
        // owner that lacks the matching interface is skipped without error.
        if (mode == ProgressMode.REFRESH) {
            (lifecycleOwner as? RefreshLayoutListener)?.showRefreshing()
        } else {
            (lifecycleOwner as? ProgressBarListener)?.showProgress(mode)
        }
    }

    @StateStrategyType(
        value = AddToEndSingleByTagStateStrategy::class,
        tag = "TAG_PROGRESS"
    )
    fun dismissProgress(): Unit = applyToLifecycleOwner { lifecycleOwner ->
        if (lifecycleOwner.lifecycle.currentState == Lifecycle.State.DESTROYED) return@applyToLifecycleOwner
        (lifecycleOwner as? RefreshLayoutListener)?.hideRefreshing()
        (lifecycleOwner as? ProgressBarListener)?.dismissProgress()
    }

    companion object

}

/*
 * Base Moxy presenter that counts overlapping progress requests, so the view shows one indicator
 * and hides it only when the last request ends. It also routes request results and errors to the
 * view. Jobs, flows and SmartPair results call showProgress when wrapped and dismissProgress when
 * they finish. The first call launches a delayed job in presenterScope to show the indicator, and
 * that job is cancelled if the count drops back to zero. Request extensions pass this presenter as
 * the RequestCallback, so failures reach onError, and handle/fetch send flow responses through
 * onHandle.
 */
package com.briletec.mvp

import com.briletec.requests.Request
import com.briletec.requests.ResponseInfo
import com.briletec.requests.SmartPair
import com.briletec.requests.callbacks.RequestCallback
import com.briletec.requests.smart
import com.briletec.ui.controls.ProgressMode
import com.briletec.utils.launchHere
import kotlin.math.max
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.single
import moxy.MvpPresenter
import moxy.presenterScope

abstract class BasePresenter<V : BaseView> : MvpPresenter<V>(), RequestCallback {

    companion object {
        /**
         * onHandle does not show an error when it gets this tag.
         */
        const val TAG_SILENT_ERROR: String = "com.briletec.mvp.BasePresenter.TAG_SILENT_ERROR"
        
        /**
         * Default tag of handle. onHandle only silences TAG_SILENT_ERROR, so failures with this
         * tag are still shown unless a subclass overrides onHandle.
         */
        const val TAG_SMART_SILENT_ERROR: String = "com.briletec.mvp.BasePresenter.TAG_SMART_SILENT_ERROR"
    }

    /**
     * Subclasses return true when data is already on screen, which makes the default progress mode
     * REFRESH instead of LOADING.
     */
    open val hasContent: Boolean
        get() = false

    /**
     * Number of showProgress calls not yet matched by dismissProgress; it never goes below zero.
     */
    var progressCount = 0
        private set

    /**
     * Job that shows the indicator after its delay. It is cancelled when the count returns to
     * zero, so a delayed show that has not fired yet never appears.
     */
    private var progressJob: Job? = null

    open fun onHandle(response: ResponseInfo<*>, tag: String? = null) {
        if (!response.isSuccess && tag != TAG_SILENT_ERROR) {
            viewState.showError(response.errorString)
        }
    }

    /**
     * Only the call that raises the count from 0 schedules the view update; later calls only
     * increment. For example, two calls and then one dismiss take the count from 2 to 1, and the
     * indicator stays.
     */
    fun showProgress(mode: ProgressMode? = null, delay: Long = 0L) {
        if (progressCount == 0) progressJob = presenterScope.launchHere {
            delay(delay)
            viewState.showProgress(mode ?: if (hasContent) ProgressMode.REFRESH else ProgressMode.LOADING)
        }
        progressCount++
    }

    /**
     * The count is released on completion, whether the job finishes, fails or is cancelled.
     */
    fun <T : Job> T.withProgress(mode: ProgressMode? = null, delay: Long = 0L): T {
        showProgress(mode, delay)
        this.invokeOnCompletion { dismissProgress() }
        return this
    }

    /**
     * Progress starts when withProgress is called, not when the flow is collected. The 200 ms
     * default delay means fast emissions never show the indicator.
     */
    fun <T> Flow<T>.withProgress(
        mode: ProgressMode? = null,
        scope: ProgressScope = ProgressScope.FIRST,
        delay: Long = 200L
    ): Flow<T> {
        var first = true
        this@BasePresenter.showProgress(mode, delay)

        // Dismisses the progress shown above only once, whichever event comes first
        fun dismissOnce() {
            if (first) {
                first = false
                this@BasePresenter.dismissProgress()
            }
        }

        return onEach {
            // With FIRST, the progress goes away on the first non-null emission, such as a cached
            // value; any other scope waits until the flow completes or fails.
            if (scope == ProgressScope.FIRST && it != null) dismissOnce()
        }.onCompletion {
            dismissOnce()
        }
    }

    @Deprecated(
        "This method is deprecated",
        ReplaceWith("withContext(IO) { this.call<T>().getData()!! }", "kotlinx.coroutines.withContext", "kotlinx.coroutines.Dispatchers.IO")
    )
    suspend inline fun <reified T> Request.asyncAwait(): T? {
        return presenterScope.async {
            this@asyncAwait.call<T>()
        }.await().data
    }

    @Deprecated(
        "This method is deprecated",
        ReplaceWith("async(IO) { this.call<T>() }", "kotlinx.coroutines.Dispatchers.IO")
    )
    inline fun <reified T> Request.async(): Deferred<ResponseInfo<T>> {
        val request = this
        return presenterScope.async {
            request.call<T>(this@BasePresenter)
        }
    }

    @Deprecated(
        "This method is deprecated",
        ReplaceWith("withContext<Boolean>(IO) { call<T>().isSuccess }", "kotlinx.coroutines.Dispatchers.IO")
    )
    suspend inline fun <reified T> Request.isSuccessful(): Boolean {
        return withContext(Dispatchers.IO) {
            return@withContext this@isSuccessful.call<T>().isSuccess
        }
    }

    /**
     * Emits the cached copy's response first (null when smartCopy returns null), then the network
     * response, so collectors get two values.
     */
    inline fun <reified T> Request.asSmartFlow(callback: RequestCallback = this@BasePresenter): Flow<ResponseInfo<T>?> = flow {
        emit(smartCopy()?.call<T>(callback))
        emit(call<T>(callback))
    }

    @Deprecated("This method is deprecated", ReplaceWith("smart<T>(this)"))
    inline fun <reified T> Request.smart(): SmartPair<T> {
        return presenterScope.smart<T>(this, this@BasePresenter)
    }

    inline fun <reified T> CoroutineScope.smart(request: Request): SmartPair<T> {
        return smart<T>(request, this@BasePresenter)
    }

    /**
     * Only the network job is tracked when nothing is cached, so cached data appears with no
     * progress indicator.
     */
    fun <T> SmartPair<T>.withProgress(mode: ProgressMode? = null, delay: Long = 0L): SmartPair<T> {
        if (cached == null) requested.withProgress(mode, delay)
        return this
    }

    suspend inline fun <reified T> Request.call(): ResponseInfo<T> {
        return call<T>(this@BasePresenter)
    }

    fun <T> Flow<ResponseInfo<T>?>.handle(tag: String? = TAG_SMART_SILENT_ERROR): Flow<ResponseInfo<T>?> {
        // This flag lives outside the flow, so it carries over across repeated collections. After
        // one failure is handled, later failures are skipped but successes still pass. For
        // example, a cached failure followed by a network failure shows one error.
        var displayedError = false
        return onEach {
            (it as? ResponseInfo<*>)?.apply {
                if (!displayedError || isSuccess) onHandle(this, tag)
                if (!isSuccess) displayedError = true
            }
        }
    }

    suspend fun <T> Flow<ResponseInfo<T>?>.fetch(tag: String? = null): ResponseInfo<T>? {
        // single needs exactly one emission. An empty flow throws NoSuchElementException, and more
        // than one emission throws IllegalArgumentException.
        return handle(tag).single()
    }

    override fun onError(request: Request?, response: ResponseInfo<*>) {
        super.onError(request, response)
        // A null request counts as not silent, so its error is shown.
        if (request == null || !request.silentError) {
            viewState.showError(response)
        }
    }

    //region Progress

    fun dismissProgress() {
        // max stops extra dismissals from making the count negative, so an unmatched call cannot
        // cancel out a later showProgress.
        progressCount = max(progressCount - 1, 0)
        if (progressCount == 0) {
            // Cancelling stops a delayed show that is still waiting, and viewState.dismissProgress
            // runs either way.
            progressJob?.cancel()
            progressJob = null
            viewState.dismissProgress()
        }
    }

    //endregion Progress
}

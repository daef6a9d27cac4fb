package com.briletec.requests.callbacks

import androidx.annotation.MainThread
import com.briletec.requests.Request
import com.briletec.requests.ResponseInfo

/**
 * Each two-argument overload forwards to the one-argument form by default, so implementers may
 * override either.
 */
interface RequestCallback {

    /** Called before the request is executed on a worker thread. */
    @MainThread fun onStart() {}
    @MainThread fun onStart(request: Request?) { onStart() }

    /** Called to progress a value in subrequests */
    @MainThread fun onProgress(request: Request?, progress: Float) {}

    /** Called on the UI thread before onSuccess() */
    @MainThread fun onPrepare(response: ResponseInfo<*>) {}
    /**
     * Runs before onSuccess so results can be prepared first.
     */
    @MainThread fun onPrepare(request: Request?, response: ResponseInfo<*>) { onPrepare(response) }

    /** Called on the UI thread if the request completed successfully. */
    @MainThread fun onSuccess(response: ResponseInfo<*>) {}
    @MainThread fun onSuccess(request: Request?, response: ResponseInfo<*>) { onSuccess(response) }

    /** Called on the UI thread if the request could not be executed due to cancellation, connectivity issues, or
     * timeout. */
    @MainThread fun onError(response: ResponseInfo<*>) {}
    @MainThread fun onError(request: Request?, response: ResponseInfo<*>) { onError(response) }

    /** Called on the UI thread when the request is finished, successfully or unsuccessfully. */
    @MainThread fun onFinished(request: Request?, response: ResponseInfo<*>) {}
}

/*
 * Runs a request's finish callback: onFinished always fires first, then onSuccess or onError
 * depending on the result's isSuccess.
 */
package com.briletec.requests

class FinishCallbackLambda(private val request: Request, private val result: ResponseInfo<*>) : () -> Unit{
    override fun invoke() {
        request.callback?.onFinished(request, result)
        if (result.isSuccess) {
            request.callback?.onSuccess(request, result)
        } else {
            request.callback?.onError(request, result)
        }
    }
}

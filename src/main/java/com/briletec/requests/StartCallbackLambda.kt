/*
 * Tells the request's callback that the request has started, if a callback is set.
 */
package com.briletec.requests

class StartCallbackLambda(private val request: Request) : () -> Unit{
    override fun invoke() {
        request.callback?.onStart(request)
    }
}

/*
 * Callback that cancels the wrapped OkHttp call and ignores any throwable passed in.
 */
package com.briletec.requests.http

import okhttp3.Call

internal class CancelCallLambda(private val call: Call) : (Throwable?) -> Unit {
    override fun invoke(t: Throwable?) = call.cancel()
}

/*
 * Error callback that stores the throwable on the image request, replacing any earlier value.
 */
package com.briletec.requests.http

internal class  ImageThrowableLambda(private val request: HttpImageRequest) : (Throwable) -> Unit{
    override fun invoke(it: Throwable) {
        request.throwable = it
    }
}

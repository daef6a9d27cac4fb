/*
 * Stores any reported progress error on the image request and overwrites earlier ones.
 */
package com.briletec.requests.http

internal class ProgressErrorLambda(private val request: HttpImageRequest) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        request.throwable = it
    }
}

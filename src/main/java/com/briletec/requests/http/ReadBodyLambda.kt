/*
 * Wraps an HttpRequest as a (Response) -> Any? function that hands each response to the request's
 * readBody.
 */
package com.briletec.requests.http

import okhttp3.Response

class ReadBodyLambda(private val request: HttpRequest) : (Response) -> Any? {
    override fun invoke(response: Response) = request.readBody(response)
}

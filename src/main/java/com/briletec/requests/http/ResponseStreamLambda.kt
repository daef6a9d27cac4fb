/*
 * Turns an image response into a buffered stream that reports progress, after first recording the
 * response headers on the request. A response with no body yields null.
 */
package com.briletec.requests.http

import com.briletec.requests.ProgressInputStream
import java.io.BufferedInputStream
import okhttp3.Response

internal class ResponseStreamLambda(private val request: HttpImageRequest) : (Response) -> BufferedInputStream? {
    override fun invoke(response: Response): BufferedInputStream? {
        request.responseHeaders = response.headers.toMultimap()
        val body = response.body
        return if (body != null) {
            // Errors during progress go to ProgressErrorLambda, and the stream is buffered in
            // 65536-byte chunks.
            BufferedInputStream(ProgressInputStream.create(body.byteStream(), body.contentLength(), request.hasProgressMode(2), request, ProgressErrorLambda(request)), 65536)
        } else {
            null
        }
    }
}

/*
 * Response handler that hands body reading to the file request, writing into the given stream.
 */
package com.briletec.requests.http

import java.io.OutputStream
import okhttp3.Response

internal class HttpFileReadBodyLambda(private val request: HttpFileRequest, private val stream: OutputStream) : (Response) -> Any?{
    override fun invoke(response: Response): Any? = request.readBody(response, stream)
}

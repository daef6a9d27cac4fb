/*
 * Downloads a response body straight into file through ProgressInputStream, and falls back to the
 * text reading of HttpRequest when no file is set. On success processResponse gets the File
 * itself, which parseResponse returns unchanged since it is not a String.
 */
package com.briletec.requests.http

import com.briletec.requests.ProgressInputStream
import com.briletec.requests.Request
import com.briletec.utils.copyToSafe
import java.io.File
import java.io.IOException
import java.io.OutputStream
import okhttp3.Response

/**
 * Downloads the body into file; the result data is the file.
 */
class HttpFileRequest : HttpRequest {

    var file: File? = null

    constructor(action: String) : super(action)

    /**
     * Copies keep the same target file, so copy() downloads to the same path.
     */
    constructor(request: HttpFileRequest) : super(request) {
        file = request.file
    }

    override fun readBody(response: Response): Any? {
        val file = file ?: return super.readBody(response)
        return HttpFileReadBodyLambda(this, file.outputStream())(response)
    }

    fun readBody(response: Response, stream: OutputStream): Any? {
        val contentType = response.header("Content-Type")
        if (!response.isSuccessful) {
            // An error response is not written to file: the stream is closed and the error body is
            // read as text.
            stream.close()
            return super.readBody(response)
        }
        response.body.use { body ->
            val input = body?.byteStream() ?: throw IOException("No body")
            if (!ProgressInputStream.create(input, body.contentLength(), hasProgressMode(2), this).copyToSafe(stream)) {
                // A partial file must not pass for a downloaded one.
                file?.delete()
                throw IOException("Download of $action failed")
            }
        }
        return processResponse<Any>(response.code, file, contentType)
    }

    override fun copy(): Request = HttpFileRequest(this)
}

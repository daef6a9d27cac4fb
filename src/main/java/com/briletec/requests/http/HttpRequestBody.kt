/*
 * Builds the OkHttp request body from an HttpRequest: its content type, its length and its bytes.
 * writeTo picks multipart serialization, raw stream copying or the serialized params, based on the
 * request's content type, its params and its method. It sends each through a ProgressOutputStream.
 * contentLength uses the same sources, and the stream and serialized branches of writeTo call it
 * for the size they pass to the progress wrapper.
 */
package com.briletec.requests.http

import com.briletec.requests.ProgressOutputStream
import com.briletec.requests.serializers.MultipartSerializer
import com.briletec.utils.copyToSafe
import com.briletec.utils.writeSafe
import java.io.IOException
import java.io.InputStream
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okio.BufferedSink

internal class HttpRequestBody(val request: HttpRequest) : RequestBody() {

    /**
     * Zero when the request has no params; it is recomputed on every read.
     */
    private val multipartSize: Long get() = request.params.let { if (it != null) MultipartSerializer.sizeOf(it) else 0L }

    override fun contentLength(): Long {
        return when {
            // Chunked and GET requests fall back to RequestBody's default of -1, which means the
            // length is unknown.
            request.isChunkedTransfer || request.httpMethod == "GET" -> super.contentLength()
            // A fixed length is refused for this multipart type, so a multipart body works only
            // chunked or by GET.
            request.contentType == "multipart/form-data; boundary=731585a800ab43229f520cdc49452eb3" -> throw IllegalStateException("Multipart content type unsupported non-chunked transfer type")
            // The length is whatever available() reports when the call is made.
            request.params is InputStream -> (request.params as? InputStream)?.available()?.toLong() ?: 0L
            else -> request.serializedParams?.toByteArray()?.size?.toLong() ?: 0L
        }
    }

    override fun contentType(): MediaType? = request.contentType.toMediaTypeOrNull()

    override fun writeTo(sink: BufferedSink) {
        try {
            val params = request.params
            when {
                request.contentType == "multipart/form-data; boundary=731585a800ab43229f520cdc49452eb3" -> {
                    val outputStream = ProgressOutputStream.create(sink.outputStream(), multipartSize, request.hasProgressMode(1), request)
                    MultipartSerializer(outputStream).write(params)
                }
                params is InputStream -> {
                    val outputStream = ProgressOutputStream.create(sink.outputStream(), contentLength(), request.hasProgressMode(1), request)
                    params.copyToSafe(outputStream)
                }
                request.httpMethod != "GET" -> {
                    val serializedParams = request.serializedParams
                    if (serializedParams != null) {
                        val outputStream = ProgressOutputStream.create(sink.outputStream(), contentLength(), request.hasProgressMode(1), request)
                        outputStream.writeSafe(serializedParams)
                    }
                }
            }
        } catch (e: IOException) {
            // IOExceptions pass through unchanged; any other failure is printed and wrapped, so
            // OkHttp only ever sees an IOException.
            throw e
        } catch (e: Throwable) {
            e.printStackTrace()
            throw IOException(e)
        }
    }
}

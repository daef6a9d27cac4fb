/*
 * Turns a Request into an OkHttp call: execute picks query or body from httpMethod, runs the call
 * through httpHelper while keeping it in call for cancel, and reads the response in readBody.
 * parseResponse converts text into dataType with the serializer for the response's content type.
 */
package com.briletec.requests.http

import com.briletec.requests.Request
import com.briletec.requests.ResponseInfo
import com.briletec.requests.serializers.FormSerializer
import com.briletec.requests.serializers.JsonSerializer
import com.briletec.requests.serializers.Serializer
import java.io.StringReader
import okhttp3.Call
import okhttp3.Response

/**
 * A request to the url in action through httpHelper. GET sends params in the query, other
 * methods as the body in contentType; the response body is read by the serializer of its
 * content type into dataType.
 */
open class HttpRequest : Request {

    constructor(action: String, httpHelper: HttpHelper = HttpHelperImpl.instance) : super(action, httpHelper)

    constructor(request: HttpRequest) : super(request) {
        // The getter's resolved value is copied, so a copy of an unset request keeps GET or POST
        // fixed even if its params change later.
        httpMethod = request.httpMethod
        contentType = request.contentType
        // putAll into the copy's own map, so later header changes don't carry over between the
        // two.
        headers.putAll(request.headers)
        readTimeout = request.readTimeout
        writeTimeout = request.writeTimeout
        isChunkedTransfer = request.isChunkedTransfer
    }

    /**
     * Unless set, a request with params is sent as POST and one without as GET.
     */
    var httpMethod: String = ""
        get() = field.ifEmpty { if (params == null) "GET" else "POST" }

    var contentType: String = "application/json; charset=utf-8"

    val headers = HashMap<String, String>()

    var readTimeout: Long = 30000L

    var writeTimeout: Long = 30000L

    /**
     * Sends the body without a length; multipart bodies are always sent so.
     */
    var isChunkedTransfer: Boolean = false
        get() = field || contentType.startsWith("multipart/")

    /**
     * The running call, cancelled by cancel()
     */
    var call: Call? = null

    /**
     * The url with the params in the query for GET
     */
    val url: String
        get() {
            val query = if (httpMethod == "GET") params?.let { Serializer.get(FormSerializer::class)?.write(it) } else null
            // No query leaves action as it is; otherwise the query is joined with & if action
            // already has a ?, so list?a=1 plus page=2 gives list?a=1&page=2.
            if (query.isNullOrEmpty()) return action
            return action + (if (action.contains('?')) "&" else "?") + query
        }

    override suspend fun <T> execute(): ResponseInfo<T>? {
        // Only non-GET methods carry a body; GET params travel in url instead.
        val body = if (httpMethod == "GET") null else HttpRequestBody(this)
        val call = httpHelper.call(url, httpMethod, body, headers, readTimeout, writeTimeout)
        this.call = call
        return try {
            call.enqueue(ReadBodyLambda(this)) as ResponseInfo<T>?
        } finally {
            // Cleared in finally so that cancel() after the request ends, by success, error or
            // cancellation, touches no stale call.
            this.call = null
        }
    }

    override fun cancel() {
        call?.cancel()
    }

    /**
     * Reads the whole body as text and parses it through processResponse.
     */
    open fun readBody(response: Response): Any? {
        // use closes the body once its text is read, and a null body gives null text.
        val text = response.body?.use { it.string() }
        return processResponse<Any>(response.code, text, response.header("Content-Type")).also {
            it?.headers = response.headers.toMultimap()
        }
    }

    override fun serializeParams(params: Any?): String? {
        if (params == null) return null
        return (Serializer.get(contentType) ?: Serializer.get(JsonSerializer::class))?.writeToString(params)
    }

    override fun <T> parseResponse(code: Int, obj: Any?, contentType: String?): ResponseInfo<T>? {
        val type = dataType
        // Returned untouched: no data, no target type, Any, or an object already of the target
        // class, such as the File of HttpFileRequest.
        val data = when {
            obj == null || type == null || type == Any::class.java -> obj
            type is Class<*> && type.isInstance(obj) -> obj
            obj is String -> {
                // An unknown content type is read as JSON, the format of the app's server.
                val serializer = Serializer.get(contentType) ?: Serializer.get(JsonSerializer::class)
                serializer?.read<Any>(StringReader(obj), type)
            }
            else -> obj
        }
        return ResponseInfo(code, data, contentType)
    }

    override fun copy(): Request = HttpRequest(this)
}

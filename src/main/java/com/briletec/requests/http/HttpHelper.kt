/*
 * Builds OkHttp calls and maps file extensions to content types and back, checking a small fixed
 * table before Android's MimeTypeMap. The enqueue extension lets a coroutine await a response
 * without blocking.
 */
package com.briletec.requests.http

import android.webkit.MimeTypeMap
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Callback
import okhttp3.RequestBody
import okhttp3.Response
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

interface HttpHelper {

    /**
     * True when image requests read the EXIF orientation.
     */
    val useExif: Boolean

    fun call(url: String, method: String, body: RequestBody?, headers: Map<String, String>, readTimeout: Long, writeTimeout: Long): Call

    companion object {
        private val types = mapOf(
            "json" to "application/json",
            "txt" to "text/plain",
            "html" to "text/html",
            "xml" to "text/xml",
            "jpg" to "image/jpeg",
            "png" to "image/png",
            "webp" to "image/webp",
            "gif" to "image/gif",
            "bin" to "application/octet-stream"
        )

        fun getContentType(extension: String?): String {
            // A null extension is looked up as the empty string; "JPG" is lowercased to jpg and
            // gives image/jpeg.
            val ext = extension?.lowercase() ?: ""
            return types[ext] ?: MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext) ?: "application/octet-stream"
        }

        fun getExtension(contentType: String?): String {
            // Parameters are cut off first: "image/PNG; q=1" becomes image/png and maps to png,
            // and an unknown type ends as bin.
            val mediaType = contentType?.substringBefore(';')?.trim()?.lowercase() ?: ""
            return types.entries.firstOrNull { it.value == mediaType }?.key
                ?: MimeTypeMap.getSingleton().getExtensionFromMimeType(mediaType) ?: "bin"
        }
    }
}

/**
 * Runs the call and hands the response to block on OkHttp's thread; the block's result resumes the
 * caller. A failed call throws its IOException, and cancelling the coroutine cancels the call.
 */
suspend fun <T> Call.enqueue(block: (Response) -> T): T = suspendCancellableCoroutine { continuation ->
    continuation.invokeOnCancellation(CancelCallLambda(this))
    // The cancel handler is registered before the call is queued, so a later cancel still reaches
    // the call.
    enqueue(object : Callback {
        override fun onFailure(call: Call, e: IOException) {
            continuation.resumeWithException(e)
        }

        override fun onResponse(call: Call, response: Response) {
            val result = try {
                block(response)
            } catch (t: Throwable) {
                // When block throws, the response is closed here; on success nothing here closes
                // it.
                response.close()
                continuation.resumeWithException(t)
                // The return keeps the continuation, which may resume only once, from being
                // resumed again with result.
                return
            }
            continuation.resume(result)
        }
    })
}

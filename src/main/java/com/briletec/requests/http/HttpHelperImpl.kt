/*
 * Builds OkHttp calls for requests: each call gets a client derived from one shared base client,
 * with its own read and write timeouts in milliseconds. useExif is worked out once, on first read.
 */
package com.briletec.requests.http

import java.util.concurrent.TimeUnit
import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody

class HttpHelperImpl(private val client: OkHttpClient = OkHttpClient()) : HttpHelper {

    override val useExif: Boolean by lazy(HasLibraryForExifReference(this))

    /**
     * EXIF is read with metadata-extractor, when it is on the class path.
     */
    fun hasLibraryForExif(): Boolean = try {
        Class.forName("com.drew.imaging.ImageMetadataReader")
        true
    } catch (e: ClassNotFoundException) {
        false
    }

    override fun call(url: String, method: String, body: RequestBody?, headers: Map<String, String>, readTimeout: Long, writeTimeout: Long): Call {
        // Request.Builder.header replaces any earlier value of the same name, so each map entry
        // ends as exactly one header.
        val request = Request.Builder()
            .url(url)
            .method(method, body)
            .apply { headers.forEach { (name, value) -> header(name, value) } }
            .build()
        // newBuilder keeps the base client's connection pool and dispatcher, so per-call timeouts
        // don't need a new pool.
        return client.newBuilder()
            .readTimeout(readTimeout, TimeUnit.MILLISECONDS)
            .writeTimeout(writeTimeout, TimeUnit.MILLISECONDS)
            .build()
            .newCall(request)
    }

    companion object {
        /**
         * The helper that requests use unless given another.
         */
        val instance: HttpHelperImpl = HttpHelperImpl()
    }
}

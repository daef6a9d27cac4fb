/*
 * Pluggable loader: it builds a cache key for options and suspends while loading a drawable by
 * uri, which may yield null.
 */
package com.briletec.requests.http.imageloader.model

interface ImageSource {

    fun getKeyOf(options: ImageOptions): String

    suspend fun loadDrawable(uri: String): RangeLoaderDrawableWrapper?

    fun canSynchronous(uri: String): Boolean

}

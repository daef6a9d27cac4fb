/*
 * Describes one image request: its url, cache rules, target size and the ImageSource that loads
 * it. Equality and hashing compare only the lazily built key string. So two options with different
 * model or image ids are still equal when their keys match, and they collapse in sets and maps.
 */
package com.briletec.requests.http.imageloader.model

import com.briletec.requests.data.Cache

class ImageOptions(
    val modelId: Any,
    val imageId: Any = Any(),
    val url: String,
    val cache: Cache = Cache.NONE,
    // Ten years
    val cachePeriodMillis: Long = 315360000000L,
    val cacheDynamic: Boolean = false,
    val cacheInMemory: Boolean = true,
    val width: Int = -1,
    val height: Int = -1,
    val exactSize: Boolean = false,
    imageSource: ImageSource? = null

) {

    /**
     * When no source is passed, a request-based source is built from this instance during
     * construction.
     */
    val imageSource: ImageSource = imageSource ?: RequestImageSource.createRequestImageSource(this)

    /**
     * The key is computed by KeyOfOptionsLambda on first access and then reused for every later
     * equals and hashCode.
     */
    private val keyLazy = lazy(KeyOfOptionsLambda(this))

    val key: String by keyLazy

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false
        other as ImageOptions
        if (key != other.key) return false
        return true
    }

    override fun hashCode(): Int {
        return key.hashCode()
    }

    override fun toString(): String {
        return "ImgOptions(imageId=$imageId request=$url)"
    }

}

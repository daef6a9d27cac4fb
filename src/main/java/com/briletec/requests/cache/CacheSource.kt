/*
 * This is the contract for a store that keeps values under string keys, each with a content type,
 * a cache period and a last-modified time.
 */
package com.briletec.requests.cache

interface CacheSource {
    fun hasCache(cacheKey: String): Boolean
    fun removeCache(cacheKey: String)
    fun contentTypeOf(cacheKey: String): String
    suspend fun fromCache(cacheKey: String): Any?
    suspend fun toCache(obj: Any, cacheKey: String, contentType: String?, cachePeriod: Long)

    /**
     * Defaults to false, so a source reports true only by overriding.
     */
    fun canSynchronous(cacheKey: String): Boolean = false
    fun cachePeriod(cacheKey: String): Long
    fun lastModified(cacheKey: String): Long

    companion object {
        const val ERROR_TAG = "CacheSource"
    }
}

/*
 * Binds one cache key to a CacheSource and forwards reads, writes and removal to that source with
 * the key filled in.
 */
package com.briletec.requests.cache

class CacheItem(private val cacheSource: CacheSource, val cacheKey: String) {
    fun removeCache() = cacheSource.removeCache(cacheKey)
    suspend fun fromCache() = cacheSource.fromCache(cacheKey)
    suspend fun toCache(obj: Any, contentType: String?, cachePeriod: Long) = cacheSource.toCache(obj, cacheKey, contentType, cachePeriod)

    val contentType: String
        get() = cacheSource.contentTypeOf(cacheKey)
    val canSynchronous: Boolean
        get() = cacheSource.canSynchronous(cacheKey)
    /**
     * This is read once at construction, so it won't track later changes; the other properties
     * query the source on each access.
     */
    val cachePeriod: Long = cacheSource.cachePeriod(cacheKey)
    val lastModified: Long
        get() = cacheSource.lastModified(cacheKey)
    val hasCache: Boolean
        get() = cacheSource.hasCache(cacheKey)
}

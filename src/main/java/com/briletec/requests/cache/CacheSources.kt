package com.briletec.requests.cache

import java.util.ArrayList

/**
 * Sources are searched from the end, so later entries take priority when several hold a key.
 */
class CacheSources internal constructor(list: List<CacheSource>) : ArrayList<CacheSource>(list), CacheSource {
    // Index of the last source holding the key, or -1 if none does.
    private fun targetCacheSourceIndex(cacheKey: String): Int {
        val iterator = this.listIterator(this.size)
        while (iterator.hasPrevious()) {
            val previous = iterator.previous()
            if (previous.hasCache(cacheKey)) {
                // After previous(), nextIndex() is the index of the element just returned.
                return iterator.nextIndex()
            }
        }
        return -1
    }

    override fun hasCache(cacheKey: String): Boolean {
        return this.targetCacheItem(cacheKey) != null
    }

    override fun removeCache(cacheKey: String) {
        for (cacheSource in this) {
            cacheSource.removeCache(cacheKey)
        }
    }

    override fun contentTypeOf(cacheKey: String): String {
        return this.targetCacheItem(cacheKey)?.contentType ?: ""
    }

    override fun canSynchronous(cacheKey: String): Boolean {
        return this.targetCacheItem(cacheKey)?.canSynchronous ?: false
    }

    override fun cachePeriod(cacheKey: String): Long {
        return this.targetCacheItem(cacheKey)?.cachePeriod ?: 0L
    }

    override fun lastModified(cacheKey: String): Long {
        return this.targetCacheItem(cacheKey)?.lastModified ?: 0L
    }

    override suspend fun fromCache(cacheKey: String): Any? {
        val index = this@CacheSources.targetCacheSourceIndex(cacheKey)
        // If no source holds the key, index is -1 and getOrNull yields null, so null is returned.
        val result = this.getOrNull(index)?.fromCache(cacheKey) ?: return null

        // Copy the found value into every source after the one that held it.
        // Empty when the holder is last, so nothing is copied; e.g. with 3 sources and index 0,
        // sources 1 and 2 get the value.
        for (i in index + 1..size.minus(1)) {
            // Metadata is taken from the holder so copies keep its content type and period.
            this[i].toCache(result, cacheKey, this[index].contentTypeOf(cacheKey), this[index].cachePeriod(cacheKey))
        }
        return result
    }

    override suspend fun toCache(obj: Any, cacheKey: String, contentType: String?, cachePeriod: Long) {
        for (cacheSource in this) {
            cacheSource.toCache(obj, cacheKey, contentType, cachePeriod)
        }
    }

    fun targetCacheItem(cacheKey: String): CacheItem? {
        // getOrNull turns the -1 "not found" index into null.
        return this.getOrNull(this.targetCacheSourceIndex(cacheKey))?.let { cacheSource ->
            CacheItem(cacheSource, cacheKey)
        }
    }
}

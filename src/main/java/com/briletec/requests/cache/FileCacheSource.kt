/*
 * Implements CacheSource on CacheManager and uses HttpHelper to convert between content types and
 * file extensions. toCache stores a value under an extension derived from its content type, and
 * contentTypeOf turns the stored extension back into a type.
 */
package com.briletec.requests.cache

import com.briletec.requests.http.HttpHelper
import com.briletec.utils.CacheManager

class FileCacheSource : CacheSource {
    override fun hasCache(cacheKey: String): Boolean {
        return CacheManager.contains(cacheKey)
    }

    override fun removeCache(cacheKey: String) {
        return CacheManager.removeData(cacheKey)
    }

    override fun contentTypeOf(cacheKey: String): String {
        return HttpHelper.getContentType(CacheManager.getExtension(cacheKey))
    }

    override fun cachePeriod(cacheKey: String): Long {
        // A key with no recorded period yields 0.
        return CacheManager.getCachePeriod(cacheKey) ?: 0
    }

    override fun lastModified(cacheKey: String): Long {
        return CacheManager.getLastModified(cacheKey)
    }

    override suspend fun fromCache(cacheKey: String): Any? {
        // Reads under this key's read lock from CacheManager.readWriteKeyLocks.
        return CacheManager.readWriteKeyLocks.readWithLock(cacheKey) {
            CacheManager.getObject(cacheKey, Any::class)
        }
    }

    override suspend fun toCache(obj: Any, cacheKey: String, contentType: String?, cachePeriod: Long) {
        CacheManager.setObjectWithLock(cacheKey, obj, cachePeriod, HttpHelper.getExtension(contentType))
    }
}

/*
 * Serves bitmaps from the in-memory CacheManager.bitmapCache. Reads unwrap a CacheData entry and
 * return its data only when that data is a Bitmap. Writes store either a Bitmap or a
 * BitmapDrawable's bitmap under the key, so canSynchronous simply mirrors hasCache.
 */
package com.briletec.requests.cache

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.util.Log
import com.briletec.requests.data.ImageMetadata
import com.briletec.utils.CacheData
import com.briletec.utils.CacheManager
import com.briletec.utils.set

class ImageMemoryCacheSource: CacheSource {

    override fun canSynchronous(cacheKey: String) = hasCache(cacheKey)

    override suspend fun fromCache(cacheKey: String): Bitmap? {
        return ((CacheManager.bitmapCache.get(cacheKey) as? CacheData)?.data as? Bitmap)
    }

    override fun hasCache(cacheKey: String): Boolean {
        return ((CacheManager.bitmapCache.get(cacheKey) as? CacheData)?.data as? Bitmap) != null
    }

    /**
     * Returns the entry's CacheData time, or 0 when the key is absent or holds no CacheData.
     */
    override fun lastModified(cacheKey: String) = (CacheManager.bitmapCache.get(cacheKey) as? CacheData)?.time ?: 0

    override fun removeCache(cacheKey: String) {
        CacheManager.bitmapCache.remove(cacheKey)
    }

    /**
     * The contentType and cachePeriod arguments are ignored; ImageMetadata is accepted without
     * storing anything, and other types are only logged.
     */
    override suspend fun toCache(obj: Any, cacheKey: String, contentType: String?, cachePeriod: Long) {
        when (obj) {
            is Bitmap -> CacheManager.bitmapCache[cacheKey] = obj
            is BitmapDrawable -> CacheManager.bitmapCache[cacheKey] = obj.bitmap
            is ImageMetadata -> {}
            else -> Log.e("CacheSource", "ImageMemoryCacheSource does not support ${obj::class.simpleName} class")
        }
    }

    override fun cachePeriod(cacheKey: String): Long = Long.MAX_VALUE

    override fun contentTypeOf(cacheKey: String): String = ""
}

/*
 * Builds configured HttpImageRequest objects and runs them to get a Drawable. awaitImage delegates
 * construction to request, then calls it inline when the request reports it can run synchronously,
 * or on the IO dispatcher otherwise. Either way it returns the call result's data, which may be
 * null.
 */
package com.briletec.requests.http.imageloader.utils

import android.graphics.drawable.Drawable
import com.briletec.requests.callbacks.RequestCallback
import com.briletec.requests.data.Cache
import com.briletec.requests.http.HttpImageRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object ImageLoader {

    suspend fun awaitImage(
        url: String,
        cache: Cache = Cache.NONE,
        // ten years
        cachePeriodMillis: Long = 315360000000L,
        cacheDynamic: Boolean = false,
        cacheInMemory: Boolean = true,
        width: Int = -1,
        height: Int = -1,
        exactSize: Boolean = false,
        callback: RequestCallback? = null
    ): Drawable? = request(url, cache, cachePeriodMillis, cacheDynamic, cacheInMemory, width, height, exactSize).let { request ->
        // requests that cannot run synchronously are executed on the IO dispatcher
        if (!request.canSynchronous) withContext(Dispatchers.IO) {
            request.call<Drawable>(callback).data
        } else request.call<Drawable>(callback).data
    }

    fun request(
        url: String,
        cache: Cache = Cache.NONE,
        // ten years
        cachePeriodMillis: Long = 315360000000L,
        cacheDynamic: Boolean = false,
        cacheInMemory: Boolean = true,
        width: Int = -1,
        height: Int = -1,
        exactSize: Boolean = false,
    ): HttpImageRequest {
        return HttpImageRequest(url).also {
            it.cachingMode = cache
            it.cachePeriod = cachePeriodMillis
            it.dynamic = cacheDynamic
            // Size is set only when both dimensions are positive, so the -1 defaults leave the
            // request's own sizing untouched.
            if (width > 0 && height > 0) {
                it.setSize(width, height, exactSize)
            }
            when {
                cacheInMemory.not() -> it.cacheSources.removeAll(ImageMemoryCacheFilter)
                // With memory caching kept and Cache.NONE, file sources are dropped and the mode
                // becomes STATIC.
                cache == Cache.NONE -> {
                    it.cacheSources.removeAll(FileCacheFilter)
                    it.cachingMode = Cache.STATIC
                }
            }
        }
    }
}

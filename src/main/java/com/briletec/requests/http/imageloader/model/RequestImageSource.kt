/*
 * Builds a GET image request from ImageOptions, copying its cache settings and optional target
 * size, then trims the request's cache sources to match. The built request also acts as the
 * ImageSource, so its cache key and synchronous flag come from the request itself.
 */
package com.briletec.requests.http.imageloader.model

import com.briletec.requests.ResponseInfo
import com.briletec.requests.data.Cache
import com.briletec.requests.http.HttpImageRequest

class RequestImageSource(keySource: String) : HttpImageRequest(keySource), ImageSource {
    override fun canSynchronous(uri: String): Boolean = canSynchronous
    override fun getKeyOf(options: ImageOptions) = cacheKey

    override suspend fun loadDrawable(uri: String): RangeLoaderDrawableWrapperImpl? =
        call<ResponseInfo>(callback).toRangeLoaderDrawableWrapper()

    companion object {
        fun createRequestImageSource(options: ImageOptions): RequestImageSource {
            val requestSource = RequestImageSource(options.url).apply {
                httpMethod = "GET"
                cachingMode = options.cache
                cachePeriod = options.cachePeriodMillis
                dynamic = options.cacheDynamic
                // Size is set only when both sides are positive; width 200 with height 0 leaves
                // the request unsized.
                if (options.width > 0 && options.height > 0) this.setSize(
                    options.width,
                    options.height,
                    options.exactSize
                )
            }
            when {
                // Only the first matching branch runs, so with memory caching off a NONE cache
                // mode keeps its file sources and its caching mode.
                !options.cacheInMemory -> requestSource.cacheSources.removeAll(
                    MemoryCacheSourceFilter
                )
                options.cache == Cache.NONE -> {
                    requestSource.cacheSources.removeAll(FileCacheSourceFilter)
                    requestSource.cachingMode = Cache.STATIC
                }
            }
            return requestSource
        }
    }
}

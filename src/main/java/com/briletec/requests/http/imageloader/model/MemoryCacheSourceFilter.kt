/*
 * Predicate matching in-memory image cache sources, passed to removeAll when memory caching is
 * turned off.
 */
package com.briletec.requests.http.imageloader.model

import com.briletec.requests.cache.CacheSource
import com.briletec.requests.cache.ImageMemoryCacheSource

internal object MemoryCacheSourceFilter : (CacheSource) -> Boolean {
    override fun invoke(it: CacheSource) = it is ImageMemoryCacheSource
}

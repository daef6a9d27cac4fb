/*
 * Predicate matching only in-memory image cache sources, letting callers strip them from a
 * request's cacheSources via removeAll.
 */
package com.briletec.requests.http.imageloader.utils

import com.briletec.requests.cache.CacheSource
import com.briletec.requests.cache.ImageMemoryCacheSource

object ImageMemoryCacheFilter : (CacheSource) -> Boolean {
    override fun invoke(source: CacheSource): Boolean = source is ImageMemoryCacheSource
}

/*
 * Predicate matching only file-backed cache sources, letting callers strip them from a request's
 * cacheSources via removeAll.
 */
package com.briletec.requests.http.imageloader.utils

import com.briletec.requests.cache.CacheSource
import com.briletec.requests.cache.FileCacheSource

object FileCacheFilter : (CacheSource) -> Boolean {
    override fun invoke(source: CacheSource): Boolean = source is FileCacheSource
}

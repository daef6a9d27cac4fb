/*
 * Predicate matching file-backed cache sources, passed to removeAll to drop disk caching from a
 * request.
 */
package com.briletec.requests.http.imageloader.model

import com.briletec.requests.cache.CacheSource
import com.briletec.requests.cache.FileCacheSource

internal object FileCacheSourceFilter : (CacheSource) -> Boolean {
    override fun invoke(it: CacheSource) = it is FileCacheSource
}

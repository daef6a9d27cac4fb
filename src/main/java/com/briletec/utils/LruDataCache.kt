/*
 * LRU cache of CacheData sized in kilobytes: the byte budget and each entry's byteCount are both
 * divided by 1024, by default a quarter of the heap limit.
 */
package com.briletec.utils

import androidx.collection.LruCache

class LruDataCache<K : Any> constructor(maxSize: Long) : LruCache<K, CacheData>((maxSize / 1024).toInt()) {
    inline fun <reified T> getData(key: K): T = get(key)?.data as T

    fun set(key: K, value: CacheData) {
        put(key, value)
    }

    public override fun sizeOf(key: K, value: CacheData) = value.byteCount / 1024

    constructor(factor: Float = DEFAULT_FACTOR) : this((Runtime.getRuntime().maxMemory() * factor).toLong())

    companion object {
        const val DEFAULT_FACTOR = .25f
    }
}

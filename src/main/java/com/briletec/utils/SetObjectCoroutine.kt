package com.briletec.utils

/**
 * This function saves the specified object to the disk cache with the specified key.
 *
 * @param key the entry key
 * @param value The entry value.
 * @param period the period of time during which an entry exists in the cache.
 * @param extension the entry extension
 * @return the result of [CacheManager.setObject].
 */
@Suppress("unused")
suspend fun SetObjectCoroutine(key: String, value: Any?, period: Long, extension: String?) =
        CacheManager.setObject(key, value, period, extension)

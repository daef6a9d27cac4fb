package com.briletec.utils

/**
 * This data class holds information about cache entry.
 **/
data class CacheInfo(
        /**
         * Time when cache entry expires
         */
        val expiresTime: Long,
        /**
         * File extension
         */
        val extension: String
) {
    /**
     * True if cache entry is valid.
     */
    val isValid: Boolean
        get() = extension.isNotEmpty() && expiresTime >= 0
}

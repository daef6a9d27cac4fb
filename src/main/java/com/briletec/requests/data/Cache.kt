/*
 * Request cache modes with power-of-two codes; getByMode needs an exact match, so 3 gives NONE.
 */
package com.briletec.requests.data

enum class Cache(val mode: Int) {
    NONE(0),
    STATIC(1),
    OFFLINE(2),
    REFRESH(4),
    CACHE_ONLY(8);

    companion object {
        fun getByMode(mode: Int): Cache = entries.firstOrNull { it.mode == mode } ?: NONE
    }
}

/*
 * Interface only: a value, its size in bytes and a time stamp.
 */
package com.briletec.utils

interface CacheData {
    val data: Any?
    val byteCount: Int
    val time: Long
}

/*
 * A contract for running suspend blocks under a lock: reads return the block's value, and writes
 * report a Boolean.
 */
package com.briletec.utils

interface ReadWriteLock {
    suspend fun <T> readWithLock(block: suspend () -> T): T
    suspend fun writeWithLock(block: suspend () -> Boolean): Boolean
}

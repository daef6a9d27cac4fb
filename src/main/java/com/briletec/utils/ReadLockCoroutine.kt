package com.briletec.utils

/**
 * This suspend function runs the given block under the read lock.
 *
 * @param block lambda of coroutine function which will be executed with read lock activity.
 */
internal suspend fun ReadWriteLock.ReadLockCoroutine(block: suspend () -> Any?) = readWithLock { RunBlockCoroutine(block) }

package com.briletec.utils

/**
 * This suspend function runs the given block under the write lock.
 *
 * @param block lambda of coroutine function which will be executed with write lock activity.
 */
internal suspend fun ReadWriteLock.WriteLockCoroutine(block: suspend () -> Boolean) = writeWithLock { BooleanBlockCoroutine(block) }

package com.briletec.utils

import androidx.annotation.VisibleForTesting
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit

/**
 * ReadWriteKeyLocks manages a collection of ReadWriteLock instances, each associated with a unique key.
 * It allows for concurrent reads and exclusive writes on a per-key basis (different keys do not block each other).
 * A semaphore is used to ensure thread-safe access to the lock collection (the map where lock-counter pairs reside).
 */
internal class ReadWriteKeyLocks {
    private val counters = mutableMapOf<String, ReadWriteLockCounter>()
    private val semaphore = Semaphore(1)

    // increments the key's usage counter, creating the entry on first use
    private suspend fun acquire(key: String): ReadWriteLockCounter {
        semaphore.withPermit {
            val counter = counters[key]
            return if (counter != null) {
                // Every acquire must be matched by one release, or the entry is never removed.
                counter.counter++
                counter
            } else {
                val new = ReadWriteLockCounter()
                counters[key] = new
                new
            }
        }
    }

    private suspend fun release(counter: ReadWriteLockCounter, key: String) {
        semaphore.withPermit {
            counter.counter--
            if (counter.counter == 0) {
                counters.remove(key)
            }
        }
    }

    private suspend fun <T> withLock(key: String, default: T, block: suspend ReadWriteLock.() -> T): T {
        // Acquired outside the try so release runs only after a successful acquire.
        val counter = acquire(key)
        return try {
            counter.readWriteLock.block()
        } catch (e: Throwable) {
            e.printStackTrace()
            default
        } finally {
            release(counter, key)
        }
    }


    suspend fun <T> readWithLock(key: String, block: suspend () -> T): T? {
        // Returns null both when the block yields null and when it throws.
        return withLock(key, null) { readWithLock(block) }
    }

    suspend fun writeWithLock(key: String, block: suspend () -> Boolean): Boolean {
        // Failure of the write block is reported as false.
        return withLock(key, false) { writeWithLock(block) }
    }

    // for testing the count of locks in memory
    @VisibleForTesting
    val readWriteLocks: Map<String, ReadWriteLockCounter>
        get() = counters
}

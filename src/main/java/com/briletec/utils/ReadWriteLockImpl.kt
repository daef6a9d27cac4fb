package com.briletec.utils

import kotlinx.coroutines.sync.Semaphore

class ReadWriteLockImpl : ReadWriteLock {
    private val counterLock = Semaphore(1)
    private val resourceLock = Semaphore(1)
    private val queueLock = Semaphore(1)

    @Volatile
    private var readerCount = 0

    override suspend fun <T> readWithLock(block: suspend () -> T): T {
        //Wait for a pending writer before starting reading
        queueLock.acquire()
        // Taking and at once releasing the queue lock makes a new reader wait while a writer holds
        // it, so readers cannot starve a waiting writer.
        queueLock.release()

        counterLock.acquire()

        try {
            // The counter is read and changed only under counterLock; the first reader takes
            // resourceLock for the whole reader group.
            if (readerCount == 0) {
                //Current reader is the first, it has to acquire the resource lock
                resourceLock.acquire()
            }
            readerCount++
        } finally {
            //Release the lock
            counterLock.release()
        }

        val returnValue = try {
            block.invoke()
        } catch (e: Throwable) {
            // A thrown error is printed and turned into null, so callers with a non-null T can
            // receive null.
            e.printStackTrace()
            //A failed read yields null instead of rethrowing
            @Suppress("UNCHECKED_CAST")
            null as T
        } finally {
            //Release the lock before exit
            counterLock.acquire()
            try {
                // The last reader to leave releases resourceLock, which lets a waiting writer
                // proceed.
                readerCount--
                if (readerCount == 0) {
                    //if the current reader is the last, it has to release the resource
                    resourceLock.release()
                }
            } finally {
                counterLock.release()
            }
        }
        return returnValue
    }


    override suspend fun writeWithLock(block: suspend () -> Boolean): Boolean {
        //Acquire reading lock to exclude the possibility of having readers in the queue
        //while the writer is waiting for them to release the current resource
        queueLock.acquire()
        //Wait to acquire the resource semaphore
        try {
            resourceLock.acquire()
        } catch (e: Throwable) {
            queueLock.release()
            throw e
        }
        try {
            // The writer holds queueLock and resourceLock for the whole block, so no reader or
            // other writer runs alongside it.
            return block.invoke()
        } catch (e: Throwable) {
            e.printStackTrace()
            //A failed write is reported as false instead of rethrowing
            return false
        } finally {
            //Release the resource
            queueLock.release()
            resourceLock.release()
        }
    }

}

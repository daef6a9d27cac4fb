/*
 * Wraps an InputStream and forwards every call to it. The three read methods pass any thrown
 * Throwable to an optional callback and then rethrow it, so the caller still sees the original
 * exception. available, skip, mark, reset and close forward without calling the callback.
 */
package com.briletec.requests

import java.io.InputStream

open class CancelableInputStream(
    ins: InputStream,
    onError: ((Throwable) -> Unit)?
) : InputStream() {

    val input = ins
    val errorHandler = onError

    override fun available(): Int {
        return input.available()
    }

    override fun close() {
        input.close()
    }

    override fun mark(readlimit: Int) {
        input.mark(readlimit)
    }

    override fun markSupported(): Boolean {
        return input.markSupported()
    }

    override fun read(): Int {
        try {
            val result =  input.read()
            return result
        } catch (ex: Throwable) {
            // The callback runs first, and then the same exception is rethrown unchanged; a null
            // handler simply skips the call.
            errorHandler?.invoke(ex)
            throw ex
        }
    }

    @Synchronized
    override fun reset() {
        input.reset()
    }

    override fun skip(byteCount: Long): Long {
        return input.skip(byteCount)
    }

    override fun read(b: ByteArray): Int {
        try {
            return input.read(b)
        } catch (ex: Throwable) {
            errorHandler?.invoke(ex)
            throw ex
        }
    }

    override fun read(b: ByteArray, off: Int, len: Int): Int {
        try {
            return input.read(b, off, len)
        } catch (ex: Throwable) {
            errorHandler?.invoke(ex)
            throw ex
        }
    }

}

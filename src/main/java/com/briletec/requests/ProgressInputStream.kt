/*
 * Extends CancelableInputStream so each read also counts bytes and reports the fraction read of a
 * known total to the Request, passing 2 with it. Each read calls super first, so when a read
 * throws, the error callback fires and the bytes are not counted.
 */
package com.briletec.requests

import java.io.InputStream
import kotlin.math.min

class ProgressInputStream private constructor(
    ins: InputStream,
    val total: Long,
    val request: Request,
    onError: ((Throwable) -> Unit)? = null
) : CancelableInputStream(ins, onError) {

    var bytesRead = 0L
    /**
     * Starts at -1 so the first counted bytes always report; with total 1000, reading 5 bytes
     * reports 0.005.
     */
    var lastReported = -1f

    // Reports progress only when it has grown by at least 1% since the last report
    private fun addBytes(bytesCount: Int) {
        if(bytesCount <= 0)
            return
        bytesRead += bytesCount
        val p = 1f * bytesRead / total
        if(p - lastReported >= 0.01f) {
            lastReported = p
            request.reportProgress(2, min(p, 1f))
        }
    }

    override fun read(): Int {
        val r = super.read()
        addBytes(1)
        return r
    }

    override fun read(b: ByteArray): Int {
        val r = super.read(b)
        addBytes(r)
        return r
    }

    override fun read(b: ByteArray, off: Int, len: Int): Int {
        val r = super.read(b, off, len)
        addBytes(r)
        return r
    }


    companion object {

        fun create(ins: InputStream,
                   total: Long,
                   publishProgress: Boolean,
                   request: Request,
                   onError: ((Throwable) -> Unit)? = null): CancelableInputStream {
            // A total of zero or less would break the fraction, so those streams get no counting.
            return if (total > 0 && publishProgress) {
                ProgressInputStream(ins, total, request, onError)
            } else {
                CancelableInputStream(ins, onError)
            }
        }
    }

}

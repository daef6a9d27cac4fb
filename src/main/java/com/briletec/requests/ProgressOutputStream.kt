/*
 * Wraps an OutputStream so each write goes through first and then adds its length to a running
 * count. It reports the fraction written of a known total to the Request, passing 1 with it.
 * Writes that throw are not counted, and close and flush only forward.
 */
package com.briletec.requests

import java.io.OutputStream
import kotlin.math.min

class ProgressOutputStream private constructor(
    val output: OutputStream,
    val total: Long,
    val request: Request
) : OutputStream() {

    var bytesWritten: Long = 0
    var lastReported = -1f

    // Reports progress only when it has grown by at least 1% since the last report
    private fun addBytes(bytesCount: Int) {
        bytesWritten += bytesCount
        val p = 1f * bytesWritten / total
        if (p - lastReported >= 0.01f) {
            lastReported = p
            // min caps the reported value at 1 when more bytes are written than total stated.
            request.reportProgress(1, min(p, 1f))
        }
    }

    override fun close() {
        output.close()
    }

    override fun flush() {
        output.flush()
    }

    override fun write(oneByte: Int) {
        output.write(oneByte)
        addBytes(1)
    }

    override fun write(b: ByteArray) {
        output.write(b)
        addBytes(b.size)
    }

    override fun write(b: ByteArray, off: Int, len: Int) {
        output.write(b, off, len)
        addBytes(len)
    }


    companion object {

        fun create(
            os: OutputStream,
            total: Long,
            publishProgress: Boolean,
            request: Request
        ): OutputStream {
            val stream = if (total > 0 && publishProgress) {
                ProgressOutputStream(os, total, request)
            } else {
                // When the total is not positive or progress is off, the caller gets its own
                // stream back, unwrapped.
                os
            }
            return stream
        }
    }
}

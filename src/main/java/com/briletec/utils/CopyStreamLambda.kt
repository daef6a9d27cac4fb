/*
 * Function object that copies an input stream into the output stream given at construction, using
 * the given buffer size.
 */
package com.briletec.utils

import java.io.InputStream
import java.io.OutputStream

import kotlin.io.copyTo

@Suppress("unused")
class CopyStreamLambda(private val out: OutputStream, private val bufferSize: Int) : (InputStream, OutputStream) -> Boolean {
    override fun invoke(ins: InputStream, stream: OutputStream): Boolean {
        // Any IOException from copyTo propagates, so true is returned only after the copy
        // finishes.
        ins.copyTo(out, bufferSize)
        return true
    }
}

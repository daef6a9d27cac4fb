/*
 * Zero-argument function object returning null on every call, with no other effect.
 */
package com.briletec.requests.http.imageloader

object NullVoidFunction : () -> Nothing? {
    override fun invoke(): Nothing? = null
}

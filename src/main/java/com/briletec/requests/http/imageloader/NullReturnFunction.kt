/*
 * Zero-argument function object whose invoke always returns null and does nothing else.
 */
package com.briletec.requests.http.imageloader

object NullReturnFunction : () -> Nothing? {
    override fun invoke(): Nothing? = null
}

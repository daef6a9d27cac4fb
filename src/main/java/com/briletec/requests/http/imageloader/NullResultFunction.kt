/*
 * Zero-argument function object that always returns null, used as a no-result default.
 */
package com.briletec.requests.http.imageloader

object NullResultFunction : () -> Nothing? {
    override fun invoke(): Nothing? = null
}

/*
 * A function object whose every call returns null, typed as Nothing?.
 */
package com.briletec.requests.http.imageloader

object NullResultProvider : () -> Nothing? {
    override fun invoke(): Nothing? {
        return null
    }
}

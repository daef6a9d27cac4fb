/*
 * Always returns null; the Nothing? return type lets it serve as any nullable supplier.
 */
package com.briletec.requests.http.imageloader

internal object NullImageSupplier : () -> Nothing? {
    override fun invoke(): Nothing? = null
}

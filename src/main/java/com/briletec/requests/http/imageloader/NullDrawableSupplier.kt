/*
 * A supplier that always returns null, typed as Nothing? to fit any nullable slot.
 */
package com.briletec.requests.http.imageloader

internal object NullDrawableSupplier : () -> Nothing? {
    override fun invoke(): Nothing? = null
}

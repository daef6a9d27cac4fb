/*
 * A function object with the shape of a completion handler that always detaches the same callback
 * from the same observable field, whatever cause it receives, including null.
 */
package com.briletec.databinding.observable

import androidx.databinding.Observable

/**
 * Removes the property callback from the field once the observing job completes.
 */
class CallbackRemover(
    private val field: Observable,
    private val callback: Observable.OnPropertyChangedCallback
) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) = field.removeOnPropertyChangedCallback(callback)
}

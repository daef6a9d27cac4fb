/*
 * Wraps a two-argument callback over Identifiable items, passing both arguments through in the
 * same order.
 */
package com.briletec.databinding.observable

import com.briletec.mememaker.models.Identifiable

class IdentifiableChangeAdapter<T : Identifiable>(
    val onChange: (T, T) -> Unit,
) : Function2<T, T, Unit> {
    override fun invoke(
        transferTo: T,
        it: T,
    ) {
        onChange(transferTo, it)
    }
}

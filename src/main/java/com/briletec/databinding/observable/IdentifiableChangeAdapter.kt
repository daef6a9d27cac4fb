package com.briletec.databinding.observable

import com.briletec.ui.viewmodels.Identifiable

/**
 * Wraps a two-argument lambda so it can be passed where a Function2 object is expected; arguments
 * keep their order.
 */
class IdentifiableChangeAdapter(
    val onChange: (Identifiable, Identifiable) -> Unit,
) : Function2<Identifiable, Identifiable, Unit> {
    override fun invoke(
        transferTo: Identifiable,
        it: Identifiable,
    ) {
        onChange(transferTo, it)
    }
}

/*
 * Holds an adapter, holder, position and payload list, and when invoked binds the holder through
 * the adapter's onBindViewHolder overload that takes payloads.
 */
package com.briletec.databinding.observable

import com.briletec.ui.adapters.BaseHolder

class BindViewHolderWithPayloadsAction(private val adapter: ObservableHeaderFooterAdapter<Any, Any, Any>, private val holder: BaseHolder, private val position: Int, private val payloads: MutableList<Any>) : () -> Unit {
    override fun invoke() = adapter.onBindViewHolder(holder, position, payloads)
}

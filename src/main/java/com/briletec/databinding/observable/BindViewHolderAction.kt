/*
 * Holds an adapter, holder and position, and binds that holder at that position through the
 * adapter's onBindViewHolder when invoked.
 */
package com.briletec.databinding.observable

import com.briletec.ui.adapters.BaseHolder

class BindViewHolderAction(private val adapter: ObservableHeaderFooterAdapter<Any, Any, Any>, private val holder: BaseHolder, private val position: Int) : () -> Unit {
    override fun invoke() = adapter.onBindViewHolder(holder, position)
}

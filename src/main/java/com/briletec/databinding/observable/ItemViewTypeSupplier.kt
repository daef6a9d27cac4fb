/*
 * Returns the adapter's view type for one fixed position each time it is invoked.
 */
package com.briletec.databinding.observable

class ItemViewTypeSupplier(private val adapter: ObservableHeaderFooterAdapter<Any, Any, Any>, private val position: Int) : () -> Int {
    override fun invoke() = adapter.getItemViewType(position)
}

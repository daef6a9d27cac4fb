/*
 * Holds a holder and position and calls the adapter's two-argument onBindViewHolder with them each
 * time it is invoked.
 */
package com.briletec.ui.adapters

class HeaderFooterBindAction(
    private val adapter: com.briletec.ui.adapters.HeaderFooterSyncListAdapter<Any, Any, Any>,
    private val holder: com.briletec.ui.adapters.BaseHolder,
    private val position: Int,
) : Function0<Unit> {
    override operator fun invoke() {
        adapter.onBindViewHolder(holder, position)
    }
}

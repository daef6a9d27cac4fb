/*
 * Captures holder, position and payloads so the adapter's payload overload of onBindViewHolder can
 * be run later as a plain Function0.
 */
package com.briletec.ui.adapters

class HeaderFooterBindPayloadsAction(
    private val adapter: com.briletec.ui.adapters.HeaderFooterSyncListAdapter<Any, Any, Any>,
    private val holder: com.briletec.ui.adapters.BaseHolder,
    private val position: Int,
    private val payloads: MutableList<Any>,
) : Function0<Unit> {
    override operator fun invoke() {
        adapter.onBindViewHolder(holder, position, payloads)
    }
}

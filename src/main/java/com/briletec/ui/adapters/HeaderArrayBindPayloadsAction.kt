/*
 * Wraps one payload-aware bind call as a no-argument function, so the adapter's onBindViewHolder
 * runs with stored arguments whenever invoked.
 */
package com.briletec.ui.adapters

class HeaderArrayBindPayloadsAction(
    private val adapter: com.briletec.ui.adapters.HeaderArrayAdapter<Any, Any, Any>,
    private val holder: com.briletec.ui.adapters.BaseHolder,
    private val position: Int,
    private val payloads: MutableList<Any>,
) : Function0<Unit> {
    override operator fun invoke() {
        adapter.onBindViewHolder(holder, position, payloads)
    }
}

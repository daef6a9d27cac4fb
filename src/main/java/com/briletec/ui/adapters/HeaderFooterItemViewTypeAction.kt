/*
 * Returns the adapter's view type for one stored position each time it is invoked.
 */
package com.briletec.ui.adapters

class HeaderFooterItemViewTypeAction(
    private val adapter: com.briletec.ui.adapters.HeaderFooterSyncListAdapter<Any, Any, Any>,
    private val position: Int,
) : Function0<Int> {
    override operator fun invoke(): Int = adapter.getItemViewType(position)
}

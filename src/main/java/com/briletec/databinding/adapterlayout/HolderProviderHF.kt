/*
 * Adds to HolderProvider one optional header builder and one optional footer builder, which are
 * checked before the regular per-type map.
 */
package com.briletec.databinding.adapterlayout

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import com.briletec.databinding.BindingHolder
import com.briletec.databinding.observable.ObserversCleaner

class HolderProviderHF internal constructor() : HolderProvider() {

    /**
     * If a builder is left null, its reserved view type makes provide return null instead of
     * falling back to the map.
     */
    var headerBuilder: HolderBuilder<out ViewDataBinding>? = null
    var footerBuilder: HolderBuilder<out ViewDataBinding>? = null

    // View type -1 is the header, -2 is the footer.
    override fun provide(
        viewType: Int,
        parent: ViewGroup,
        cleaner: ObserversCleaner
    ): BindingHolder<out ViewDataBinding>? =
        when (viewType) {
            -1 -> headerBuilder?.build(parent, cleaner)
            -2 -> footerBuilder?.build(parent, cleaner)
            else -> super.provide(viewType, parent, cleaner)
        }
}

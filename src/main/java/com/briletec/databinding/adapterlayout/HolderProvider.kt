/*
 * Keeps builders keyed by view type and creates a binding holder for the view type that is asked
 * for.
 */
package com.briletec.databinding.adapterlayout

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import com.briletec.databinding.BindingHolder
import com.briletec.databinding.observable.ObserversCleaner

open class HolderProvider internal constructor() {

    val holders = mutableMapOf<Int, HolderBuilder<out ViewDataBinding>>()

    open internal fun provide(
        viewType: Int,
        parent: ViewGroup,
        cleaner: ObserversCleaner
    ): BindingHolder<out ViewDataBinding>? {
        // Returns null when no builder is registered for viewType.
        return holders[viewType]?.build(parent, cleaner)
    }

}

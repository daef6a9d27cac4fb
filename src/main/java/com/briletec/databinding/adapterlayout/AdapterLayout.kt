/*
 * Builds RecyclerView adapters whose holders come from a HolderProvider or HolderProviderHF
 * configured by a DSL block, with or without a header and footer. The LifecycleOwner variants
 * create a fresh ObserversCleaner, register its clean() through the lifecycle's onDestroy helper,
 * and delegate to the ObserversCleaner variants. The untyped Adapter and AdapterHF forms only fix
 * the type parameters to Any. Each adapter applies the layout block once to its own provider,
 * derives view types from the runtime class of each item via viewTypeOf, and passes the same
 * cleaner to every holder it asks the provider to create.
 */
package com.briletec.databinding.adapterlayout

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.briletec.databinding.BindingHolder
import com.briletec.databinding.observable.ObservableAdapter
import com.briletec.databinding.observable.ObservableHeaderFooterAdapter
import com.briletec.databinding.observable.ObserversCleaner
import com.briletec.utils.onDestroy

fun LifecycleOwner.Adapter(isCycled: Boolean = false, layout: HolderProvider.() -> Unit): ObservableAdapter<Any> =
        TypedAdapter(isCycled, layout)

fun LifecycleOwner.AdapterHF(layout: HolderProviderHF.() -> Unit): ObservableHeaderFooterAdapter<Any, Any, Any> =
        TypedAdapterHF(layout)


fun <T> LifecycleOwner.TypedAdapter(isCycled: Boolean = false, layout: HolderProvider.() -> Unit): ObservableAdapter<T> {
    // Each call makes its own cleaner, so destroying this owner cleans what was registered through
    // this adapter's cleaner.
    val cleaner = ObserversCleaner()
    lifecycle.onDestroy { cleaner.clean() }
    return cleaner.TypedAdapter(isCycled, layout)
}

fun <T, H, F> LifecycleOwner.TypedAdapterHF(layout: HolderProviderHF.() -> Unit): ObservableHeaderFooterAdapter<T, H, F> {
    val cleaner = ObserversCleaner()
    lifecycle.onDestroy { cleaner.clean() }
    return cleaner.TypedAdapterHF(layout)
}

fun ObserversCleaner.Adapter(isCycled: Boolean = false, layout: HolderProvider.() -> Unit): ObservableAdapter<Any> =
        TypedAdapter(isCycled, layout)

fun ObserversCleaner.AdapterHF(layout: HolderProviderHF.() -> Unit): ObservableHeaderFooterAdapter<Any, Any, Any> =
        TypedAdapterHF(layout)

fun <T> ObserversCleaner.TypedAdapter(isCycled: Boolean = false, layout: HolderProvider.() -> Unit): ObservableAdapter<T> = let { oc ->
    object : ObservableAdapter<T>(oc, isCycled) {
        val provider = HolderProvider().apply(layout)

        override fun getItemViewType(position: Int): Int = when {
            // Items must be non-null, since the item's class decides the view type; when
            // getItems() returns null every position reports type 0.
            getItems() != null -> viewTypeOf(getItems()!![position]!!::class)

            else -> 0
        }

        // A null from the provider means no holder was registered for this view type; the message
        // names the class of the first item with that type, or Unknown.
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingHolder<*> = provider.provide(
                viewType,
                parent,
                oc
        ) ?: throw IllegalStateException(
                "Has no holder for ${getItems()?.firstOrNull { viewTypeOf(it!!::class) == viewType }?.let { it::class.simpleName } ?: "Unknown"} type"
        )
    }
}

fun <T, H, F> ObserversCleaner.TypedAdapterHF(layout: HolderProviderHF.() -> Unit): ObservableHeaderFooterAdapter<T, H, F> =
        let { oc ->
            object : ObservableHeaderFooterAdapter<T, H, F>(oc) {
                val provider = HolderProviderHF().apply(layout)

                // -1 is the header view type, -2 the footer view type
                override fun getItemViewType(position: Int): Int = when {

                    // Header and footer types from the base adapter take priority, so only the
                    // other positions are typed by their item's class.
                    super.getItemViewType(position).let { it == -1 || it == -2 } -> super.getItemViewType(
                            position
                    )

                    getItems() != null -> viewTypeOf(getItems()!![position]!!::class)

                    else -> 0
                }

                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingHolder<*> = provider.provide(
                        viewType,
                        parent,
                        oc
                ) ?: throw IllegalStateException(
                        "Has no holder for ${
                            when (viewType) {
                                -1 -> header?.let { it::class.simpleName }

                                -2 -> footer?.let { it::class.simpleName }

                                else -> getItems()?.firstOrNull { viewTypeOf(it!!::class) == viewType }?.let { it::class.simpleName }
                            } ?: "Unknown"
                        } type"
                )
            }
        }

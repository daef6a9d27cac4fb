/*
 * Registration helpers that fill a HolderProvider's builder map, keyed by the model class's view
 * type, and set the header and footer builders of a HolderProviderHF. Each overload either builds
 * from a layout id and a binding variable id, or does that and also takes an init callback for the
 * binding, or takes a custom builder function. All of them go through HolderBuilder.of.
 */
package com.briletec.databinding.adapterlayout

import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import com.briletec.databinding.BindingHolder
import com.briletec.databinding.observable.ObserversCleaner
import kotlin.reflect.KClass

/**
 * M is reified so that its KClass can become the map key. Registering the same M again replaces
 * the earlier builder, because += with a pair puts into the map.
 */
inline fun <reified M : Any> HolderProvider.Holder(
    @LayoutRes layoutId: Int,
    viewModelVariableId: Int = AdapterLayoutGlobalSettings.viewModelVariableId
) {
    holders += viewTypeOf(M::class) to HolderBuilder.of(layoutId, viewModelVariableId)
}

/**
 * onHolderInit gets the binding typed as T, with an ObserversCleaner as its receiver. It is only
 * handed to the builder here and is not called.
 */
inline fun <reified M : Any, T : ViewDataBinding> HolderProvider.Holder(
    @LayoutRes layoutId: Int,
    viewModelVariableId: Int = AdapterLayoutGlobalSettings.viewModelVariableId,
    noinline onHolderInit: ObserversCleaner.(T) -> Unit
) {
    holders += viewTypeOf(M::class) to HolderBuilder.of(layoutId, viewModelVariableId, onHolderInit)
}

inline fun <reified M : Any, T : ViewDataBinding> HolderProvider.Holder(
    noinline builder: (HolderInput) -> BindingHolder<T>
) {
    holders += viewTypeOf(M::class) to HolderBuilder.of(builder)
}

/**
 * Calling Header or Footer again overwrites the earlier builder, so at most one of each is kept.
 */
fun HolderProviderHF.Header(
    @LayoutRes layoutId: Int,
    viewModelVariableId: Int = AdapterLayoutGlobalSettings.viewModelVariableId
) {
    headerBuilder = HolderBuilder.of(layoutId, viewModelVariableId)
}

fun HolderProviderHF.Footer(
    @LayoutRes layoutId: Int,
    viewModelVariableId: Int = AdapterLayoutGlobalSettings.viewModelVariableId
) {
    footerBuilder = HolderBuilder.of(layoutId, viewModelVariableId)
}

fun <T : ViewDataBinding> HolderProviderHF.Header(
    @LayoutRes layoutId: Int,
    viewModelVariableId: Int = AdapterLayoutGlobalSettings.viewModelVariableId,
    onHolderInit: ObserversCleaner.(T) -> Unit
) {
    headerBuilder = HolderBuilder.of(layoutId, viewModelVariableId, onHolderInit)
}

fun <T : ViewDataBinding> HolderProviderHF.Footer(
    @LayoutRes layoutId: Int,
    viewModelVariableId: Int = AdapterLayoutGlobalSettings.viewModelVariableId,
    onHolderInit: ObserversCleaner.(T) -> Unit
) {
    footerBuilder = HolderBuilder.of(layoutId, viewModelVariableId, onHolderInit)
}

fun <T : ViewDataBinding> HolderProviderHF.Header(
    builder: (HolderInput) -> BindingHolder<T>
) {
    headerBuilder = HolderBuilder.of(builder)
}

fun <T : ViewDataBinding> HolderProviderHF.Footer(
    builder: (HolderInput) -> BindingHolder<T>
) {
    footerBuilder = HolderBuilder.of(builder)
}

// The view type of a model class is derived from its KClass hash code.
fun viewTypeOf(cls: KClass<*>): Int = cls.hashCode()

/*
 * Creates BindingHolders for a parent ViewGroup and an ObserversCleaner. The layout-id factory
 * sets each bound item into one binding variable. An optional init block runs against a
 * sub-cleaner of the adapter's cleaner. On recycle, the sub-cleaner is cleaned and the block is
 * rerun. The block factory passes parent and cleaner to caller code through HolderInput.
 */
package com.briletec.databinding.adapterlayout

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import com.briletec.databinding.BindingHolder
import com.briletec.databinding.observable.ObserversCleaner

interface HolderBuilder<T : ViewDataBinding> {
    fun build(parent: ViewGroup, cleaner: ObserversCleaner): BindingHolder<T>

    companion object {
        fun <T : ViewDataBinding> of(layoutId: Int, viewModelVariableId: Int, onHolderInit: (ObserversCleaner.(T) -> Unit)? = null): HolderBuilder<T> = object :
                HolderBuilder<T> {
            override fun build(parent: ViewGroup, cleaner: ObserversCleaner): BindingHolder<T> = object : BindingHolder<T>(
                    parent,
                    layoutId
            ) {
                // Owned by this holder; onRecycled cleans it before running onHolderInit again.
                val subCleaner = cleaner.subCleaner()

                init {
                    // Runs once per created holder and again after each recycle, not per bound
                    // item.
                    onHolderInit?.invoke(subCleaner, binding)
                }

                override fun onRecycled() {
                    super.onRecycled()
                    subCleaner.clean()
                    onHolderInit?.invoke(subCleaner, binding)
                }


                override fun update(item: Any) {
                    super.update(item)
                    binding.setVariable(
                            viewModelVariableId,
                            item
                    )
                    // Applies the new value at once, so the view shows the item when update
                    // returns.
                    binding.executePendingBindings()
                }
            }
        }

        fun <T : ViewDataBinding> of(builder: HolderInput.() -> BindingHolder<T>): HolderBuilder<T> = object : HolderBuilder<T> {
            override fun build(parent: ViewGroup, cleaner: ObserversCleaner): BindingHolder<T> {
                return HolderInput(parent, cleaner).builder()
            }
        }
    }
}

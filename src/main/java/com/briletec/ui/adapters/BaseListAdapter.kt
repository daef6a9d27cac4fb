/*
 * Binds ListAdapter items to BaseHolder and forwards attach, detach and recycle events to the
 * holder. On recycle, BaseHolder's onRecycled cancels the holder's coroutine scope.
 */
package com.briletec.ui.adapters

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

/**
 * Base list adapter with lifecycles callbacks and payloads for diff util.
 */
abstract class BaseListAdapter<Model : Any>(itemCallback: DiffUtil.ItemCallback<Model>) : ListAdapter<Model, BaseHolder>(itemCallback) {

    override fun onViewAttachedToWindow(holder: BaseHolder) {
        super.onViewAttachedToWindow(holder)
        holder.onAttach()
    }

    override fun onViewDetachedFromWindow(holder: BaseHolder) {
        super.onViewDetachedFromWindow(holder)
        holder.onDetach()
    }

    override fun onViewRecycled(holder: BaseHolder) {
        super.onViewRecycled(holder)
        holder.onRecycled()
    }

    override fun onBindViewHolder(holder: BaseHolder, position: Int, payloads: MutableList<Any>) {
        // An empty payload list means a full rebind, which the superclass routes to the
        // two-argument overload. Non-empty payloads go to the holder's partial update.
        when (payloads.isNotEmpty()) {
            true -> {
                val item = getItem(position)
                holder.update(item, payloads)
            }
            false -> super.onBindViewHolder(holder, position, payloads)
        }
    }

    override fun onBindViewHolder(holder: BaseHolder, position: Int) {
        val item = getItem(position)
        holder.update(item)
    }
}

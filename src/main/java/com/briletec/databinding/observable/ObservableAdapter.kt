/*
 * Connects an ObservableList to a RecyclerView and turns the list's change callbacks into item
 * notifications. setItems swaps lists in a set order: it detaches the callback from the previous
 * list, stores the new list and callback, refreshes the whole view, and then registers the
 * callback. All positions pass through toAdapterPosition and toItemsPosition, so subclasses can
 * shift rows and cycled mode can wrap them. The init block registers an action built from this
 * adapter with the cleaner, and attach, detach and recycle events are forwarded to each holder.
 */
package com.briletec.databinding.observable

import android.annotation.SuppressLint
import androidx.databinding.ObservableList
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.briletec.ui.adapters.BaseHolder
import com.briletec.ui.adapters.CollectablesAdapter
import com.briletec.ui.adapters.IndexedMapper
import com.briletec.utils.onDestroy

abstract class ObservableAdapter<Model>(
    val cleaner: ObserversCleaner,
    val isCycled: Boolean = false
): RecyclerView.Adapter<BaseHolder>(), CollectablesAdapter<Model, ObservableList<Model>>,
    IndexedMapper {

    /**
     * Builds a fresh cleaner and uses the onDestroy helper to register CleanObserversAction for it
     * on the owner's lifecycle.
     */
    constructor(owner: LifecycleOwner, isCycled: Boolean = false):
            this(ObserversCleaner().also {
                owner.lifecycle.onDestroy(CleanObserversAction(it))
            }, isCycled)

    init {
        // Runs for both constructors, so every instance registers itself with whichever cleaner it
        // received.
        cleaner += RemoveLastObserverAction(this)
    }

    /**
     * Items and observer are set together in setupObservation and cleared together in
     * removeLastObserver.
     */
    private var items: ObservableList<Model>? = null
    private var observer: ObservableList.OnListChangedCallback<ObservableList<Model>>? = null

    override fun getItemCount(): Int {
        return if (isCycled && getItems()?.isEmpty() != true) {
            // Cycled mode over a non-empty list reports a practically endless count so scrolling
            // never reaches an end; positions are wrapped in toItemsPosition.
            Int.MAX_VALUE
        } else {
            getItems()?.size ?: 0
        }
    }

    override fun getItems(): ObservableList<Model>? {
        return items
    }

    override fun toAdapterPosition(itemsPosition: Int): Int {
        // Uses the IndexedMapper default; subclasses override it to add offsets.
        return super<IndexedMapper>.toAdapterPosition(itemsPosition)
    }

    override fun toItemsPosition(adapterPosition: Int): Int {
        // Returns -1 when no list is set.
        return getItems()?.let { items ->
            val size = items.size
            // In cycled mode adapter positions wrap around the list
            if (isCycled) {
                // The modulo maps endless adapter positions back into range; with size 5, position
                // 12 maps to item 2.
                adapterPosition % size
            } else {
                adapterPosition
            }
        } ?: -1
    }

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

    override fun setItems(value: ObservableList<Model>?) {
        // Uses identity, so passing the same instance again adds no second callback and causes no
        // refresh, while an equal but distinct list is observed anew.
        if (items !== value) {
            setupObservation(value)
        }
    }

    override fun onBindViewHolder(holder: BaseHolder, position: Int) {
        getItems()?.let {
            // A null element skips binding, and the holder keeps whatever it showed before.
            val item = it[toItemsPosition(position)] ?: return
            holder.update(item)
        }
    }

    override fun onBindViewHolder(holder: BaseHolder, position: Int, payloads: MutableList<Any>) {
        // With no payloads the base class runs the full bind through the two-argument overload.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
            return
        }
        getItems()?.let {
            val item = it[toItemsPosition(position)] ?: return
            holder.update(item, payloads)
        }
    }

    internal fun removeLastObserver() {
        // Acts only when both are set and clears both, so a second call does nothing.
        if (items != null && observer != null) {
            items?.removeOnListChangedCallback(observer)
            items = null
            observer = null
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun setupObservation(list: ObservableList<Model>?) {
        // Detaches from the old list first, so its later changes no longer reach this adapter.
        removeLastObserver()
        // A null list leaves nothing set, and the refresh redraws with a count of 0.
        if (list == null) {
            notifyDataSetChanged()
            return
        }
        val callback = object : ObservableList.OnListChangedCallback<ObservableList<Model>>() {
            @SuppressLint("NotifyDataSetChanged")
            override fun onChanged(sender: ObservableList<Model>) {
                notifyDataSetChanged()
            }

            override fun onItemRangeChanged(
                sender: ObservableList<Model>,
                positionStart: Int,
                itemCount: Int
            ) {
                // The start is mapped to an adapter position so that shifted rows, such as those
                // after a header, are updated; the count is passed through unchanged.
                notifyItemRangeChanged(toAdapterPosition(positionStart), itemCount)
            }

            override fun onItemRangeInserted(
                sender: ObservableList<Model>,
                positionStart: Int,
                itemCount: Int
            ) {
                notifyItemRangeInserted(toAdapterPosition(positionStart), itemCount)
            }

            override fun onItemRangeMoved(
                sender: ObservableList<Model>,
                fromPosition: Int,
                toPosition: Int,
                itemCount: Int
            ) {
                // Moving forward repeats fromPosition to toPosition itemCount times; for example,
                // from 1 to 4 with a count of 2 notifies 1→4 twice. Moving backward pairs each
                // offset i.
                if (fromPosition < toPosition) {
                    (0 until itemCount).forEach { i ->
                        notifyItemMoved(
                            toAdapterPosition(fromPosition), toAdapterPosition(toPosition)
                        )
                    }
                } else {
                    (0 until itemCount).forEach { i ->
                        notifyItemMoved(
                            toAdapterPosition(fromPosition + i), toAdapterPosition(toPosition + i)
                        )
                    }
                }
            }

            override fun onItemRangeRemoved(
                sender: ObservableList<Model>,
                positionStart: Int,
                itemCount: Int
            ) {
                notifyItemRangeRemoved(toAdapterPosition(positionStart), itemCount)
            }
        }
        // Stored before the refresh so that getItemCount and binding already see the new list; the
        // callback is added only after the refresh.
        observer = callback
        items = list
        notifyDataSetChanged()
        list.addOnListChangedCallback(callback)
    }
}

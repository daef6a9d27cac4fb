/*
 * Holds a list of models and diffs each replacement against the current list with DiffUtil. The
 * result goes out as RecyclerView notifications, with indices mapped through IndexedMapper.
 * Binding maps adapter positions back to item indices and hands the models to the holder, which
 * also receives attach, detach and recycle events.
 */
package com.briletec.ui.adapters

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import androidx.recyclerview.widget.RecyclerView

abstract class SyncListAdapter<Model : Any>(
	val itemCallback: DiffUtil.ItemCallback<Model>
) : RecyclerView.Adapter<BaseHolder>(), CollectablesAdapter<Model, List<Model>>, IndexedMapper {

	override fun getItems() = items

	/**
	 * Null becomes an empty list, so clearing removes every row through the diff.
	 */
	override fun setItems(value: List<Model>?) {
		items = value ?: emptyList()
	}

	var items: List<Model> = emptyList()
		@JvmName("currentItems") get
		@JvmName("changeItems") set(value) {
			// Only the same reference skips the diff; an equal but new list is still compared.
			if (field === value) return
			// The diff is computed and dispatched before the field is replaced, because the
			// callback reads the old list through items while comparing; its item positions pass
			// through toAdapterPosition, so rows before the items (a header) are skipped.
			DiffUtil.calculateDiff(createDiff(value), detectMoves).dispatchUpdatesTo(object : ListUpdateCallback {
				override fun onInserted(position: Int, count: Int) =
					notifyItemRangeInserted(toAdapterPosition(position), count)
				override fun onRemoved(position: Int, count: Int) =
					notifyItemRangeRemoved(toAdapterPosition(position), count)
				override fun onMoved(fromPosition: Int, toPosition: Int) =
					notifyItemMoved(toAdapterPosition(fromPosition), toAdapterPosition(toPosition))
				override fun onChanged(position: Int, count: Int, payload: Any?) =
					notifyItemRangeChanged(toAdapterPosition(position), count, payload)
			})
			field = value
		}

	/**
	 * Read on each items assignment, so changing it affects only later diffs.
	 */
	var detectMoves = true

	override fun getItemCount() = items.size

	override fun onBindViewHolder(holder: BaseHolder, position: Int) {
		// With one header, adapter position 1 reads items[0].
		holder.update(items[toItemsPosition(position)])
	}

	override fun onBindViewHolder(holder: BaseHolder, position: Int, payloads: List<Any>) {
		// Empty payloads fall through to super, which does a full bind through the two-argument
		// overload.
		if (payloads.isNotEmpty()) {
			holder.update(items[toItemsPosition(position)], payloads)
			return
		}
		super.onBindViewHolder(holder, position, payloads)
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

	private fun createDiff(newItems: List<Model>): DiffUtil.Callback {
		return object : DiffUtil.Callback() {

			/**
			 * Reads the old list through items, which stays valid only because the field is
			 * replaced after dispatch.
			 */
			override fun getOldListSize() = items.size

			override fun getNewListSize() = newItems.size

			override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
				val oldItem = items[oldItemPosition]
				val newItem = newItems[newItemPosition]
				return itemCallback.areItemsTheSame(oldItem, newItem)
			}

			override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
				val oldItem = items[oldItemPosition]
				val newItem = newItems[newItemPosition]
				return itemCallback.areContentsTheSame(oldItem, newItem)
			}

			/**
			 * This payload reaches onChanged and then onBindViewHolder's payloads list.
			 */
			override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
				val oldItem = items[oldItemPosition]
				val newItem = newItems[newItemPosition]
				return itemCallback.getChangePayload(oldItem, newItem)
			}
		}
	}
}

/*
 * Adds optional header and footer rows to the diffing list adapter, with their state held in a
 * shared helper. Item rows are shifted by the helper's header count. The base class's diff
 * notifications and binds pass through that position mapping, while header and footer rows go to
 * the helper.
 */
package com.briletec.ui.adapters

import androidx.recyclerview.widget.DiffUtil

abstract class HeaderFooterSyncListAdapter<Model : Any, Header : Any, Footer : Any>(
	itemCallback: DiffUtil.ItemCallback<Model>
) : SyncListAdapter<Model>(itemCallback), HeaderFooterAdapter<Header, Footer> {

	/**
	 * Takes this adapter so the helper can work against its positions and notifications.
	 */
	private val helper = HeaderFooterHelper<Header, Footer>(this)

	override var header: Header?
		get() = helper.header
		set(value) { helper.header = value }

	override var footer: Footer?
		get() = helper.footer
		set(value) { helper.footer = value }

	/**
	 * Adds the header count; with one header, item 0 sits at adapter position 1.
	 */
	override fun toAdapterPosition(itemsPosition: Int) = helper.headerCount + itemsPosition

	override fun toItemsPosition(adapterPosition: Int) = adapterPosition - helper.headerCount

	/**
	 * Adds the header and footer rows to the list size reported by the base class.
	 */
	override fun getItemCount() = super.getItemCount() + helper.headerAndFooterCount

	/**
	 * The helper picks the type, with the base class's view type passed in as a lambda for it to
	 * call.
	 */
	override fun getItemViewType(position: Int) =
		helper.getItemViewType(position) {
			super.getItemViewType(position)
		}

	override fun onBindViewHolder(holder: BaseHolder, position: Int) {
		helper.onBindViewHolder(holder, position) {
			super.onBindViewHolder(holder, position)
		}
	}

	override fun onBindViewHolder(holder: BaseHolder, position: Int, payloads: List<Any>) {
		helper.onBindViewHolder(holder, position, payloads) {
			super.onBindViewHolder(holder, position, payloads)
		}
	}

	// The footer occupies the last adapter position
	fun notifyFooterChanged() = notifyItemChanged(itemCount - 1)

	/**
	 * Relies on the header occupying adapter position 0.
	 */
	fun notifyHeaderChanged() = notifyItemChanged(0)

	fun notifyFooterChanged(payload: Any) = notifyItemChanged(itemCount - 1, payload)

	fun notifyHeaderChanged(payload: Any) = notifyItemChanged(0, payload)
}

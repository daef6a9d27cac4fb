/*
 * A row that holds a nested list of alignments. A full update binds the AlignmentsModel and hands
 * its data to an AlignmentsAdapter. A Payload.ALL partial update refreshes every nested row in
 * place while the holder is attached, and does a full rebind otherwise.
 */
package com.briletec.mememaker.adapters.holders

import android.view.ViewGroup
import com.briletec.mememaker.R
import com.briletec.mememaker.adapters.AlignmentsAdapter
import com.briletec.mememaker.databinding.ItemAlignmentsBinding
import com.briletec.mememaker.decorations.MarginDecoration
import com.briletec.mememaker.models.AlignmentsModel
import com.briletec.mememaker.screens.Payload
import com.briletec.ui.decorations.DividerDecoration
import com.briletec.utils.dp

class AlignmentsHolder(parent: ViewGroup)
	: EditableHolder<ItemAlignmentsBinding>(parent, R.layout.item_alignments) {

	/**
	 * There is one adapter per holder, kept across rebinds; only its items are replaced.
	 */
	private val adapter = AlignmentsAdapter()

	init {
		// Transparent 5dp dividers leave gaps between alignment items, and MarginDecoration adds
		// spacing taken from divider_width.
		binding.rvAlignments.addItemDecoration(DividerDecoration(context,
			colorId = android.R.color.transparent, size = 5.dp)
		)
		binding.rvAlignments.addItemDecoration(
			MarginDecoration(R.dimen.divider_width)
		)
		binding.rvAlignments.adapter = adapter
	}

	override fun update(item: Any, payloads: List<Any>) {
		super.update(item, payloads)
		if (payloads.contains(Payload.ALL))
			if (isAttached)
				// Notifying without a payload gives each nested row a full rebind from the items
				// the adapter already holds.
				adapter.notifyItemRangeChanged(0, adapter.itemCount)
			else
				update(item)
	}

	override fun update(item: Any) {
		super.update(item)
		with(item as AlignmentsModel) {
			binding.model = this
			// Copied into a new list so the adapter never alters the model's own data.
			adapter.items = ArrayList(data)
		}
		binding.executePendingBindings()
	}
}

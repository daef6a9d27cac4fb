/*
 * A row that shows one AlignmentModel. A tap passes the model to onAlignmentClick, rebinds the row
 * and broadcasts a text-alignment-change event that carries the model.
 */
package com.briletec.mememaker.adapters.holders

import android.view.ViewGroup
import com.briletec.databinding.BindingHolder
import com.briletec.mememaker.R
import com.briletec.mememaker.databinding.ItemAlignmentBinding
import com.briletec.mememaker.models.AlignmentModel
import com.briletec.mememaker.screens.Payload
import com.briletec.ui.utils.sendEvent
import com.briletec.utils.viewScope

class AlignmentHolder(
	parent: ViewGroup,
	onAlignmentClick: (AlignmentModel) -> Unit
) : BindingHolder<ItemAlignmentBinding>(parent, R.layout.item_alignment) {
	init {
		binding.root.setOnClickListener {
			(item as AlignmentModel).let {
				// The callback runs before the rebind, so any change it makes to the model shows
				// in this row.
				onAlignmentClick(it)
				update(it)
				itemView.viewScope.sendEvent(
					"com.briletec.mememaker.ACTION_TEXT_ALIGNMENT_CHANGE", mapOf("model" to it))
			}
		}
	}

	override fun update(item: Any, payloads: List<Any>) {
		super.update(item, payloads)
		// A partial update rebinds only for Payload.ALL; any other payload leaves the views
		// unchanged.
		if (payloads.contains(Payload.ALL))
			update(item)
	}

	override fun update(item: Any) {
		super.update(item)
		binding.model = item as AlignmentModel
		binding.executePendingBindings()
	}
}

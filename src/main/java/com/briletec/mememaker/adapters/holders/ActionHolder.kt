/*
 * A list row that shows a bound BaseAction and passes it to onActionClick when the row is tapped.
 */
package com.briletec.mememaker.adapters.holders

import android.view.ViewGroup
import com.briletec.databinding.BindingHolder
import com.briletec.mememaker.R
import com.briletec.mememaker.databinding.ItemActionBinding
import com.briletec.mememaker.models.BaseAction

class ActionHolder(
	parent: ViewGroup,
	val onActionClick: (BaseAction) -> Unit
) : BindingHolder<ItemActionBinding>(parent, R.layout.item_action) {
	init {
		binding.root.setOnClickListener {
			// A tap before any update has bound a model finds null and is ignored.
			binding.model.let {
				if (it != null)
					onActionClick(it)
			}
		}
	}

	override fun update(item: Any) {
		super.update(item)
		binding.model = item as BaseAction
		// Runs the pending bindings now, so the row shows the new action before it is drawn.
		binding.executePendingBindings()
	}
}

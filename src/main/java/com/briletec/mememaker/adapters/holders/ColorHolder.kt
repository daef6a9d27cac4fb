/*
 * A row that shows one ColorModel. A tap marks the color chosen and rebinds so the choice shows at
 * once. It then calls onColorClick and sends a text-color-change event with the model.
 */
package com.briletec.mememaker.adapters.holders

import android.view.ViewGroup
import com.briletec.databinding.BindingHolder
import com.briletec.mememaker.R
import com.briletec.mememaker.databinding.ItemColorHolderBinding
import com.briletec.mememaker.models.ColorModel
import com.briletec.mememaker.screens.Payload
import com.briletec.ui.utils.sendEvent
import com.briletec.utils.viewScope

class ColorHolder(
	parent: ViewGroup,
	onColorClick: (ColorModel) -> Unit
) : BindingHolder<ItemColorHolderBinding>(parent, R.layout.item_color_holder) {
	init {
		binding.root.setOnClickListener {
			(item as ColorModel).let {
				// Only this color is flagged here; this holder does not clear the flag on any
				// other color.
				it.isChosen = true
				update(it)
				onColorClick(it)
				itemView.viewScope.sendEvent(
					"com.briletec.mememaker.ACTION_TEXT_COLOR_CHANGE", mapOf("model" to it))
			}
		}
	}

	override fun update(item: Any, payloads: List<Any>) {
		super.update(item, payloads)
		if (payloads.contains(Payload.ALL))
			update(item)
	}

	override fun update(item: Any) {
		super.update(item)
		binding.model = item as ColorModel
		binding.executePendingBindings()
	}
}

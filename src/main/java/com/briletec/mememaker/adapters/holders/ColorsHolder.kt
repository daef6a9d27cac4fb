/*
 * A row holding a nested color list that edits either the text color or the stroke color, chosen
 * by the type in the model's text settings. The ColorAdapter shows those settings as its header
 * and the colors as items. Switching the type or tapping a color updates the ColorsModel, calls
 * updateChosenItem and refreshes every nested row with Payload.ALL. A Payload.UPDATE_SCROLL update
 * scrolls to the chosen color.
 */
package com.briletec.mememaker.adapters.holders

import android.view.ViewGroup
import com.briletec.mememaker.R
import com.briletec.mememaker.adapters.ColorAdapter
import com.briletec.mememaker.controls.TextSettingsSwitch
import com.briletec.mememaker.databinding.ItemColorsBinding
import com.briletec.mememaker.decorations.MarginDecoration
import com.briletec.mememaker.models.ColorModel
import com.briletec.mememaker.models.ColorsModel
import com.briletec.mememaker.models.TextSettingsType
import com.briletec.mememaker.screens.Payload
import com.briletec.ui.decorations.DividerDecoration
import com.briletec.ui.utils.sendEvent
import com.briletec.utils.dp
import com.briletec.utils.viewScope

class ColorsHolder(parent: ViewGroup)
	: EditableHolder<ItemColorsBinding>(parent, R.layout.item_colors) {

	private val adapter =
		ColorAdapter(object : TextSettingsSwitch.OnTypeChangeListener {
			override fun onChange(type: TextSettingsType) {
				this@ColorsHolder.item.apply {
					(this as ColorsModel).textSettings.type = type
					updateModel()
				}
			}
		},
			ColorClickFunction(
				this@ColorsHolder
			)
		)

	/**
	 * The tapped color becomes the text color when the type is TEXT, and the stroke color for any
	 * other type. The event also carries the type.
	 */
	internal fun onColorClick(item: ColorModel) {
		with(this.item as ColorsModel) {
			if (textSettings.type == TextSettingsType.TEXT)
				currentTextColor = item
			else
				currentStrokeColor = item

			itemView.viewScope.sendEvent(
				"com.briletec.mememaker.ACTION_TEXT_COLOR_CHANGE", mapOf(
					"model" to item,
					"type" to textSettings.type
				)
			)
		}
		updateModel()
	}

	private fun updateModel() {
		(item as ColorsModel).updateChosenItem()
		// Payload.ALL makes each ColorHolder rebind its model, so the chosen flags set by
		// updateChosenItem are drawn.
		adapter.notifyItemRangeChanged(0, adapter.itemCount, Payload.ALL)
	}

	private fun updateScroll(model: ColorsModel) {
		binding.rvColors
			.scrollToPosition(adapter.toAdapterPosition(model.getChosenIndex()))
	}

	init {
		binding.rvColors.addItemDecoration(
			DividerDecoration(context,
				colorId = android.R.color.transparent, size = 5.dp)
		)
		binding.rvColors.addItemDecoration(
			MarginDecoration(R.dimen.divider_width)
		)
		binding.rvColors.adapter = adapter
	}

	override fun update(item: Any, payloads: List<Any>) {
		super.update(item, payloads)
		if (payloads.contains(Payload.ALL))
			if (isAttached)
				adapter.notifyItemRangeChanged(0, adapter.itemCount)
			else
				update(item)

		if (payloads.contains(Payload.UPDATE_SCROLL))
			updateScroll(item as ColorsModel)
	}

	override fun update(item: Any) {
		super.update(item)
		with(item as ColorsModel) {
			// The chosen flags are set before the items are copied, so the rows bind with the
			// current choice.
			updateChosenItem()
			adapter.apply {
				items = ArrayList(data)
				header = textSettings
			}
		}
		binding.executePendingBindings()
	}

	/**
	 * Forwards each color tap from the adapter to onColorClick of the holder it was built with.
	 */
	private data class ColorClickFunction(
		private val holder: ColorsHolder
	) : (ColorModel) -> Unit {
		override fun invoke(color: ColorModel) {
			holder.onColorClick(color)
		}
	}
}

/*
 * Shows an image-structure option and marks the checked one with a ripple-colour background.
 * Clicking an unchecked option passes its model to the callback; clicks on the checked option, or
 * before any model is bound, are ignored.
 */
package com.briletec.mememaker.adapters.holders

import android.view.ViewGroup
import com.briletec.databinding.BindingHolder
import com.briletec.mememaker.R
import com.briletec.mememaker.databinding.ItemImageStructureBinding
import com.briletec.mememaker.models.ImageStructure
import com.briletec.mememaker.models.MemeStructure
import com.briletec.ui.utils.color

class ImageStructureHolder(
    parent: ViewGroup,
    val onItemClick: (MemeStructure) -> Unit
): BindingHolder<ItemImageStructureBinding>(parent, R.layout.item_image_structure) {

    init {
        itemView.setOnClickListener {
            val model = binding.model
            if (model != null && !model.isChecked) {
                onItemClick(model)
            }
        }
    }

    override fun update(item: Any) {
        super.update(item)
        val model = item as ImageStructure
        binding.model = model
        // The background is set directly from the checked flag: ripple colour when checked,
        // transparent otherwise.
        binding.selector.setBackgroundColor(
            color(if (model.isChecked) R.color.ripple_color else R.color.transparent)
        )
        binding.executePendingBindings()
    }
}

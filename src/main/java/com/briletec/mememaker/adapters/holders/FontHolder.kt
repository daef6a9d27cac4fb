/*
 * Shows a built-in font model in a row. A click forwards the model to the callback, rebinds the
 * row and sends a fonts-change event carrying the model through the view's scope.
 */
package com.briletec.mememaker.adapters.holders

import android.view.ViewGroup
import com.briletec.databinding.BindingHolder
import com.briletec.mememaker.R
import com.briletec.mememaker.databinding.ItemFontHolderBinding
import com.briletec.mememaker.models.EditableFont
import com.briletec.mememaker.models.FontModel
import com.briletec.mememaker.screens.Payload
import com.briletec.ui.utils.sendEvent
import com.briletec.utils.viewScope

class FontHolder(
    parent: ViewGroup,
    onFontClick: (EditableFont) -> Unit
) : BindingHolder<ItemFontHolderBinding>(parent, R.layout.item_font_holder) {

    init {
        binding.root.setOnClickListener {
            val model = item as FontModel
            onFontClick(model)
            // Rebinding after the callback lets the row reflect whatever state the callback left
            // in the model.
            update(model)
            itemView.viewScope.sendEvent("com.briletec.mememaker.ACTION_FONTS_CHANGE", mapOf("model" to model))
        }
    }

    override fun update(item: Any, payloads: List<Any>) {
        super.update(item, payloads)
        // Only `Payload.ALL` rebinds; other payloads leave the row unchanged.
        if (payloads.contains(Payload.ALL)) {
            update(item)
        }
    }

    override fun update(item: Any) {
        super.update(item)
        binding.model = item as FontModel
        binding.executePendingBindings()
    }

}

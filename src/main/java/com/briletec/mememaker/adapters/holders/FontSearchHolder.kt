/*
 * Shows one font name from a search result list and hands that name to the callback when the row
 * is clicked.
 */
package com.briletec.mememaker.adapters.holders

import android.view.ViewGroup
import com.briletec.databinding.BindingHolder
import com.briletec.mememaker.R
import com.briletec.mememaker.databinding.ItemFontSearchBinding

class FontSearchHolder(
    parent: ViewGroup,
    private val onFontClicked: (String) -> Unit
) : BindingHolder<ItemFontSearchBinding>(parent, R.layout.item_font_search) {

    init {
        binding.root.setOnClickListener {
            // A click before any name has been bound finds null and does nothing.
            val fontName = binding.fontName ?: return@setOnClickListener
            onFontClicked(fontName)
        }
    }

    override fun update(item: Any) {
        super.update(item)
        binding.fontName = item as String
        binding.executePendingBindings()
    }

}

/*
 * Font picker list. Each row reports clicks to onFontClick, which marks as chosen every item
 * sharing the clicked font name and rebinds all rows. Custom fonts get view type 1 and their own
 * holder, view type -1 builds the add-font holder, and other rows keep the parent's type.
 */
package com.briletec.mememaker.adapters

import android.view.ViewGroup
import com.briletec.mememaker.adapters.holders.AddFontHolder
import com.briletec.mememaker.adapters.holders.CustomFontHolder
import com.briletec.mememaker.adapters.holders.FontHolder
import com.briletec.mememaker.models.AddFontModel
import com.briletec.mememaker.models.CustomFontModel
import com.briletec.mememaker.models.EditableFont
import com.briletec.mememaker.screens.Payload
import com.briletec.ui.adapters.BaseHolder
import com.briletec.ui.adapters.HeaderArrayAdapter

class FontAdapter : HeaderArrayAdapter<EditableFont, AddFontModel, Any>(ArrayList()) {


    fun onFontClick(fontModel: EditableFont) {
        items.forEach {
            // Matching is by name, so items with duplicate font names all become chosen together.
            it.isChosen = it.fontName == fontModel.fontName
        }
        notifyItemRangeChanged(0, itemCount, Payload.ALL)
    }

    override fun getItemViewType(position: Int): Int {
        // getOrNull returns null when the index from toItemsPosition falls outside items, so such
        // positions fall back to the parent's view type.
        return if(items.getOrNull(toItemsPosition(position)) is CustomFontModel){
            1
        }else{
            super.getItemViewType(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseHolder {
        return when (viewType) {
            -1 -> AddFontHolder(parent)
            1 -> CustomFontHolder(parent, ::onFontClick)
            else -> FontHolder(parent, ::onFontClick)
        }
    }

    companion object
}

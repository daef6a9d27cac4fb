/*
 * Mixed list of text editing sections. getItemViewType maps each Editable's concrete model class
 * to a number, and onCreateViewHolder maps that number back to the matching holder, with alignment
 * as the fallback.
 */
package com.briletec.mememaker.adapters

import android.view.ViewGroup
import com.briletec.mememaker.adapters.holders.AlignmentsHolder
import com.briletec.mememaker.adapters.holders.ColorsHolder
import com.briletec.mememaker.adapters.holders.FontsHolder
import com.briletec.mememaker.adapters.holders.TextSizeHolder
import com.briletec.mememaker.models.ColorsModel
import com.briletec.mememaker.models.Editable
import com.briletec.mememaker.models.FontsModel
import com.briletec.mememaker.models.TextSizeModel
import com.briletec.ui.adapters.BaseHolder
import com.briletec.ui.adapters.RecyclerArrayAdapter

class EditItemsAdapter : RecyclerArrayAdapter<Editable>(ArrayList()) {
    override fun getItemViewType(position: Int): Int {
        // The first matching check wins, which matters only if a model is more than one of these
        // types.
        return when(items[position]){
            is TextSizeModel -> 1
            is FontsModel -> 2
            is ColorsModel -> 3
            else -> 4
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseHolder {
        // The numbers must agree with getItemViewType; 4 and any other unknown value build an
        // AlignmentsHolder.
        return when(viewType){
            1 -> TextSizeHolder(parent)
            2 -> FontsHolder(parent)
            3 -> ColorsHolder(parent)
            else -> AlignmentsHolder(parent)
        }
    }

    companion object
}

/*
 * Lists meme structures, with one holder type for image structures and another for text
 * structures. Both holder types share one click callback, and the list starts empty.
 */
package com.briletec.mememaker.adapters

import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.databinding.ViewDataBinding
import com.briletec.databinding.BindingHolder
import com.briletec.mememaker.adapters.holders.ImageStructureHolder
import com.briletec.mememaker.adapters.holders.TextStructureHolder
import com.briletec.mememaker.models.ImageStructure
import com.briletec.mememaker.models.MemeStructure
import com.briletec.mememaker.models.TextStructure
import com.briletec.ui.adapters.RecyclerArrayAdapter

@StabilityInferred(parameters = 1)
class MemeStructuresAdapter(private val onItemClick: (MemeStructure) -> Unit) : RecyclerArrayAdapter<MemeStructure>(mutableListOf()) {

    companion object {
        const val typeImage = 1
        const val typeText = 2
    }

    /**
     * This when has no else branch and is used as a value, so the compiler requires these two
     * branches to cover every MemeStructure type.
     */
    override fun getItemViewType(position: Int): Int =
            when (items[position]) {
                is ImageStructure -> typeImage
                is TextStructure -> typeText
            }

    /**
     * Any view type other than typeImage falls through to the text holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingHolder<out ViewDataBinding> =
            if (viewType == typeImage) ImageStructureHolder(parent, onItemClick)
            else TextStructureHolder(parent, onItemClick)
}

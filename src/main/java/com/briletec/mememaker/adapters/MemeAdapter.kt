/*
 * Shows a mixed list of meme items and title-text items, picking a view type and holder from each
 * item's runtime class. The companion diff callback drives list updates: items match by serial,
 * contents compare by equality, and a flip of a meme's favourite flag is sent as a payload.
 * getItemViewType and onCreateViewHolder must agree on the codes 0 and 1. Only meme holders
 * receive the click callback.
 */
package com.briletec.mememaker.adapters

import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import com.briletec.databinding.BindingHolder
import com.briletec.mememaker.adapters.holders.MemeHolder
import com.briletec.mememaker.adapters.holders.TitleTextHolder
import com.briletec.mememaker.models.Identifiable
import com.briletec.mememaker.models.TitleTextViewModel
import com.briletec.mememaker.screens.Payload
import com.briletec.mememaker.viewmodels.MemeViewModel
import com.briletec.ui.adapters.BaseListAdapter

@StabilityInferred(parameters = 1)
class MemeAdapter(private val onItemClick: (View, MemeViewModel?) -> Unit) :
        BaseListAdapter<Identifiable>(diffCallBack) {

    companion object {
        val diffCallBack: DiffUtil.ItemCallback<Identifiable> = object : DiffUtil.ItemCallback<Identifiable>() {
            // Identity is the serial alone, so a meme and a title with the same serial would be
            // treated as one item.
            override fun areItemsTheSame(oldItem: Identifiable, newItem: Identifiable): Boolean =
                oldItem.serial == newItem.serial

            override fun areContentsTheSame(oldItem: Identifiable, newItem: Identifiable): Boolean =
                oldItem == newItem

            // DiffUtil asks for a payload only for same-serial items whose contents differ; a
            // changed favourite flag gives UPDATE_FAVOURITE, and any other change gives null,
            // which means a full rebind.
            override fun getChangePayload(oldItem: Identifiable, newItem: Identifiable): Any? {
                return if (oldItem is MemeViewModel && newItem is MemeViewModel && oldItem.meme.inFavorite != newItem.meme.inFavorite)
                    Payload.UPDATE_FAVOURITE
                else null
            }
        }

    }

    /**
     * Any Identifiable other than these two throws, naming its class; for example, a list of
     * [title, meme] yields 1 and then 0.
     */
    override fun getItemViewType(position: Int): Int =
            when (currentList[position]) {
                is MemeViewModel -> 0
                is TitleTextViewModel -> 1
                else -> throw IllegalArgumentException("NO VIEW TYPE ${currentList[position]::class.java.kotlin.simpleName}")
            }

    /**
     * These codes must match the ones returned by getItemViewType.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingHolder<out ViewDataBinding> = when (viewType) {
        0 -> MemeHolder(parent, onItemClick)
        1 -> TitleTextHolder(parent)
        else -> throw IllegalArgumentException("NO TYPE HOLDER")
    }
}

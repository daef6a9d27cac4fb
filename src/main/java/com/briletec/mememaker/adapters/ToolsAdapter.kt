/*
 * Shows tool items, each bound with a holder that calls onActionClick when its action is used. The
 * diff callback matches tools by id and compares them by equality.
 */
package com.briletec.mememaker.adapters

import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.DiffUtil
import com.briletec.mememaker.adapters.holders.ToolHolder
import com.briletec.mememaker.models.ToolViewModel
import com.briletec.ui.adapters.SyncListAdapter

@StabilityInferred(parameters = 1)
class ToolsAdapter(private val onActionClick: (ToolViewModel) -> Unit) : SyncListAdapter<ToolViewModel>(diffCallback) {

    companion object {
        val diffCallback = object : DiffUtil.ItemCallback<ToolViewModel>() {
            override fun areItemsTheSame(oldItem: ToolViewModel, newItem: ToolViewModel): Boolean =
                oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: ToolViewModel, newItem: ToolViewModel): Boolean =
                oldItem == newItem

            // This always returns a non-null payload, so every content change arrives as a change
            // with a payload; the object carries no data, so a holder cannot tell from it what
            // changed.
            override fun getChangePayload(oldItem: ToolViewModel, newItem: ToolViewModel): Any = Any()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ToolHolder(parent, onActionClick)
}

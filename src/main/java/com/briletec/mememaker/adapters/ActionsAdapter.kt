/*
 * List adapter for action buttons. An optional starting list is submitted at construction, and
 * every row holder receives the same click callback. Diffing matches rows by text id and then
 * compares them with full equality.
 */
package com.briletec.mememaker.adapters

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.briletec.mememaker.adapters.holders.ActionHolder
import com.briletec.mememaker.models.BaseAction
import com.briletec.ui.adapters.BaseListAdapter

class ActionsAdapter(
    items:List<BaseAction>? = null,
    val onActionClick: (BaseAction) -> Unit
) : BaseListAdapter<BaseAction>(diffCallback) {


    init {
        // A null list leaves the adapter empty until a later submitList call.
        items?.let { submitList(it) }
    }



    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActionHolder {
        return ActionHolder(parent,onActionClick)
    }

    companion object {

        val diffCallback: DiffUtil.ItemCallback<BaseAction> = object : DiffUtil.ItemCallback<BaseAction>() {
            @SuppressLint("DiffUtilEquals")
            override fun areContentsTheSame(oldItem: BaseAction, newItem: BaseAction): Boolean {
                return oldItem == newItem
            }

            override fun areItemsTheSame(oldItem: BaseAction, newItem: BaseAction): Boolean {
                // Actions with the same textId count as one row, so a changed action is updated in
                // place instead of being removed and reinserted.
                return oldItem.textId == newItem.textId
            }
        }
    }
}

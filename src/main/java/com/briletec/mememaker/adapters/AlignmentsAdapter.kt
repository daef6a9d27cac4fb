/*
 * Single-choice list of text alignments. A click marks every item whose alignment equals the
 * clicked one as chosen and clears the rest, then rebinds all rows.
 */
package com.briletec.mememaker.adapters

import android.view.ViewGroup
import com.briletec.mememaker.adapters.holders.AlignmentHolder
import com.briletec.mememaker.models.AlignmentModel
import com.briletec.mememaker.screens.Payload
import com.briletec.ui.adapters.BaseHolder
import com.briletec.ui.adapters.RecyclerArrayAdapter

class AlignmentsAdapter : RecyclerArrayAdapter<AlignmentModel>(ArrayList()) {
    fun onAlignmentClick(alignModel: AlignmentModel) {
        items.forEach {
            it.isChosen = it.alignment == alignModel.alignment
        }
        // Every row is refreshed because the newly and previously chosen rows can be anywhere in
        // the list.
        notifyItemRangeChanged(0, itemCount, Payload.ALL)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseHolder {
        return AlignmentHolder(parent, ::onAlignmentClick)
    }
}

/*
 * Shows recommendation items, all with a single holder type, and diffs updates by id and equality.
 * An optional list given to the constructor is submitted at once, while null leaves the adapter
 * empty.
 */
package com.briletec.mememaker.adapters

import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.DiffUtil
import com.briletec.mememaker.adapters.holders.RecommendationHolder
import com.briletec.mememaker.models.RecommendationViewModel
import com.briletec.ui.adapters.BaseListAdapter

@StabilityInferred(parameters = 1)
class RecommendationsAdapter(items: List<RecommendationViewModel>? = null) : BaseListAdapter<RecommendationViewModel>(diffCallback) {

    companion object {
        val diffCallback: DiffUtil.ItemCallback<RecommendationViewModel> = object :
                DiffUtil.ItemCallback<RecommendationViewModel>() {
            // Items with the same id count as one item, so a changed recommendation is animated as
            // a change rather than as a removal and an insertion.
            override fun areItemsTheSame(oldItem: RecommendationViewModel, newItem: RecommendationViewModel): Boolean =
                    oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: RecommendationViewModel, newItem: RecommendationViewModel): Boolean =
                    oldItem == newItem
        }
    }

    /**
     * The diff callback is passed to the superclass constructor, so it is already in place when
     * this submission runs.
     */
    init {
        items?.run { submitList(this) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = RecommendationHolder(parent)
}

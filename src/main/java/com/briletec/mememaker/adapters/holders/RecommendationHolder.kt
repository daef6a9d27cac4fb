/*
 * Shows a recommendation view model and sends an ACTION_RECOMMENDATION event through the item
 * view's scope when its button is tapped.
 */
package com.briletec.mememaker.adapters.holders

import android.view.View
import android.view.ViewGroup
import com.briletec.databinding.BindingHolder
import com.briletec.mememaker.R
import com.briletec.mememaker.databinding.ItemRecommendationBinding
import com.briletec.mememaker.models.RecommendationViewModel
import com.briletec.ui.utils.sendEvent
import com.briletec.utils.viewScope

class RecommendationHolder(parent: ViewGroup) :
    BindingHolder<ItemRecommendationBinding>(parent, R.layout.item_recommendation) {
    companion object {
        private const val ACTION_RECOMMENDATION = "com.briletec.mememaker.ACTION_RECOMMENDATION"

        /**
         * The bound view model goes into the event under "model", and when none is bound the
         * payload map is null.
         */
        private fun handleClick(holder: RecommendationHolder, v: View) =
            holder.itemView.viewScope.sendEvent(ACTION_RECOMMENDATION, holder.binding.viewModel?.let { mapOf("model" to it) })
    }

    override fun update(item: Any) {
        super.update(item)
        // The cast throws if the adapter hands this holder any other item type.
        binding.viewModel = item as RecommendationViewModel
        binding.executePendingBindings()
    }

    init {
        binding.btnRecommendation.setOnClickListener { handleClick(this, it) }
    }
}

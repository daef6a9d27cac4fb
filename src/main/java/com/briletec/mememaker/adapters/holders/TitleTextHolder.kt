/*
 * Binds a title view model and, inside a staggered grid, makes the row span every column.
 */
package com.briletec.mememaker.adapters.holders

import android.view.ViewGroup
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.briletec.databinding.BindingHolder
import com.briletec.mememaker.R
import com.briletec.mememaker.databinding.ItemTitleTextBinding
import com.briletec.mememaker.models.TitleTextViewModel

class TitleTextHolder(parent: ViewGroup) :
    BindingHolder<ItemTitleTextBinding>(parent, R.layout.item_title_text) {

    /**
     * A non-TitleTextViewModel item makes the cast throw.
     */
    private fun updateAll(item: Any) {
        val viewModel = item as TitleTextViewModel
        binding.viewModel = viewModel
        binding.executePendingBindings()
    }

    override fun update(item: Any) {
        super.update(item)
        updateAll(item)
    }

    /**
     * Under any other layout manager the safe cast gives null and the span setting is skipped.
     */
    init {
        (itemView.layoutParams as? StaggeredGridLayoutManager.LayoutParams)?.isFullSpan = true
    }
}

/*
 * A row that binds a CategoryViewModel and, when its button is tapped, sends a category event with
 * that view model's category.
 */
package com.briletec.mememaker.adapters.holders

import android.view.ViewGroup
import com.briletec.databinding.BindingHolder
import com.briletec.mememaker.R
import com.briletec.mememaker.databinding.ItemCategoryBinding
import com.briletec.mememaker.viewmodels.CategoryViewModel
import com.briletec.ui.utils.sendEvent
import com.briletec.utils.viewScope

class CategoryHolder(parent: ViewGroup) : BindingHolder<ItemCategoryBinding>(parent, R.layout.item_category) {
	init {
		binding.btnCategory.setOnClickListener {
			itemView.viewScope.sendEvent(
				"com.briletec.mememaker.ACTION_CATEGORY", binding.viewModel?.category?.let { mapOf("model" to it) })
		}
	}

	override fun update(item: Any) {
		super.update(item)
		binding.viewModel = item as CategoryViewModel
		binding.executePendingBindings()
	}
}

/*
 * Adapter for category rows backed by view models. An optional starting list is submitted at
 * construction, and diffing identifies rows by the wrapped category's id.
 */
package com.briletec.mememaker.adapters

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.briletec.mememaker.adapters.holders.CategoryHolder
import com.briletec.mememaker.viewmodels.CategoryViewModel
import com.briletec.ui.adapters.BaseListAdapter

internal class CategoriesAdapter(items:List<CategoryViewModel>? = null):
    BaseListAdapter<CategoryViewModel>(diffCallback) {

    init {
        items?.let { submitList(it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryHolder {
        return CategoryHolder(parent)
    }

    companion object {

        val diffCallback: DiffUtil.ItemCallback<CategoryViewModel> = object : DiffUtil.ItemCallback<CategoryViewModel>() {
            @SuppressLint("DiffUtilEquals")
            override fun areContentsTheSame(oldItem: CategoryViewModel, newItem: CategoryViewModel): Boolean {
                // CategoryViewModel equality decides whether a row that matched by id must be
                // rebound.
                return oldItem == newItem
            }

            override fun areItemsTheSame(oldItem: CategoryViewModel, newItem: CategoryViewModel): Boolean {
                // A row keeps its identity across updates as long as category.id is unchanged,
                // even when other fields differ.
                return oldItem.category.id == newItem.category.id
            }
        }
    }
}

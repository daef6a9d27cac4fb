/*
 * Binds a crop-ratio view model into a list row and shows the highlight view only while the shared
 * selection reports this row's key as selected. The selection library reads the row's position and
 * key through `detail`, which derives both from the bound model's ordinal and name.
 */
package com.briletec.mememaker.adapters.holders

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.selection.ItemDetailsLookup
import com.briletec.databinding.BindingHolder
import com.briletec.mememaker.R
import com.briletec.mememaker.databinding.ItemCropRatioBinding
import com.briletec.mememaker.viewmodels.CropRatioViewModel

class CropRatioHolder(
    parent: ViewGroup,
    private val selection: ISelection
) : BindingHolder<ItemCropRatioBinding>(parent, R.layout.item_crop_ratio) {

    /**
     * Item details for the selection library, read live from the binding, so they change whenever
     * a new view model is bound; before any binding the position falls back to -1.
     */
    val detail =
        object : ItemDetailsLookup.ItemDetails<String>() {
            override fun getPosition(): Int = binding.viewModel?.model?.ordinal ?: -1

            override fun getSelectionKey(): String = binding.viewModel?.model?.name ?: ""
        }

    private fun updateAll(item: Any) {
        // The view model must be assigned before the selection check, because
        // `detail.selectionKey` reads it from the binding; a non-CropRatioViewModel item throws
        // here.
        binding.viewModel = item as CropRatioViewModel
        binding.highlight.visibility =
            if (selection.isSelected(detail.selectionKey)) View.VISIBLE else View.INVISIBLE
        binding.executePendingBindings()
    }

    override fun update(item: Any) {
        super.update(item)
        updateAll(item)
    }

    /**
     * Payload updates ignore the payload contents and rebind everything, same as a full update.
     */
    override fun update(item: Any, payloads: List<Any>) {
        super.update(item, payloads)
        updateAll(item)
    }
}

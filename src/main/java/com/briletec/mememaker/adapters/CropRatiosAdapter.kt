/*
 * List adapter for crop ratio choices. Every holder receives the shared ISelection, and nothing is
 * submitted at construction, so callers must supply the list through submitList.
 */
package com.briletec.mememaker.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.briletec.mememaker.adapters.holders.CropRatioHolder
import com.briletec.mememaker.adapters.holders.ISelection
import com.briletec.mememaker.viewmodels.CropRatioViewModel
import com.briletec.ui.adapters.BaseListAdapter

class CropRatiosAdapter(val iSelection: ISelection) :  BaseListAdapter<CropRatioViewModel>(diffCallBack){

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CropRatioHolder {
        return CropRatioHolder(parent, iSelection)
    }

    companion object {

        val diffCallBack: DiffUtil.ItemCallback<CropRatioViewModel> = object : DiffUtil.ItemCallback<CropRatioViewModel>() {

            override fun areItemsTheSame(oldItem: CropRatioViewModel, newItem: CropRatioViewModel): Boolean {
                // Identity uses full equality, so a view model whose data changes is treated as
                // the old row being removed and a new one inserted, not as an in-place update.
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: CropRatioViewModel, newItem: CropRatioViewModel): Boolean {
                // DiffUtil calls this only after areItemsTheSame matched, so with the same
                // equality it returns true.
                return oldItem == newItem
            }
        }
    }
}

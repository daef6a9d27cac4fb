/*
 * Shows transformation options, starting from a copy of the data in a new TransformationsModel.
 * When one option is clicked, every other option is deselected and all rows are re-bound with the
 * SELECTION payload.
 */
package com.briletec.mememaker.adapters

import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import com.briletec.mememaker.adapters.holders.TransformationHolder
import com.briletec.mememaker.models.TransformationModel
import com.briletec.mememaker.models.TransformationsModel
import com.briletec.mememaker.screens.Payload
import com.briletec.ui.adapters.BaseHolder
import com.briletec.ui.adapters.RecyclerArrayAdapter

@StabilityInferred(parameters = 1)
class TransformationsAdapter : RecyclerArrayAdapter<TransformationModel>(
    TransformationsModel().data.toMutableList()
) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseHolder = TransformationHolder(parent, ::onTransformationClick)

    /**
     * Items are matched by nameId, so any item that shares the clicked item's nameId keeps its
     * flag; this method does not set the clicked item's own flag.
     */
    fun onTransformationClick(model: TransformationModel) {
        items.forEach { if (it.nameId != model.nameId) it.isChosen = false }
        // The whole range is refreshed so that the old selection clears; with 5 items, this
        // notifies positions 0 to 4.
        notifyItemRangeChanged(0, itemCount, Payload.SELECTION)
    }
}

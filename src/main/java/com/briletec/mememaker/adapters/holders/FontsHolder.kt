/*
 * Row hosting a nested RecyclerView of fonts, driven by one FontAdapter created per holder and
 * kept across binds. A full update gives the adapter a copy of the model's data plus the add-font
 * header. Payload updates either refresh the existing nested rows, swap in the new data list or
 * scroll to the chosen font, depending on which payloads arrive.
 */
package com.briletec.mememaker.adapters.holders

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.briletec.mememaker.R
import com.briletec.mememaker.adapters.FontAdapter
import com.briletec.mememaker.databinding.ItemFontsBinding
import com.briletec.mememaker.decorations.MarginDecoration
import com.briletec.mememaker.models.FontsModel
import com.briletec.mememaker.screens.Payload
import com.briletec.ui.decorations.DividerDecoration
import com.briletec.utils.dp

class FontsHolder(parent: ViewGroup) : EditableHolder<ItemFontsBinding>(parent, R.layout.item_fonts) {

    /**
     * Created once, so the nested list keeps its adapter across rebinds.
     */
    private val adapter = FontAdapter()

    private fun updateList(model: FontsModel) {
        // Unlike the full update, this takes `model.data` itself rather than a copy.
        adapter.items = model.data
        // The whole range is notified rather than only new items, so existing rows rebind too.
        adapter.notifyItemRangeChanged(0, adapter.itemCount)
        updateScroll(model)
    }

    private fun updateScroll(model: FontsModel) {
        // The chosen index is converted with `toAdapterPosition` before scrolling rather than used
        // as an adapter position directly.
        binding.rvFonts.scrollToPosition(adapter.toAdapterPosition(model.getChosenIndex()))
    }

    init {
        binding.rvFonts.addItemDecoration(
            DividerDecoration(
                context,
                colorId = android.R.color.transparent,
                size = 5.dp
            )
        )
        binding.rvFonts.addItemDecoration(MarginDecoration(R.dimen.divider_width))
        binding.rvFonts.adapter = adapter
    }

    override fun update(item: Any, payloads: List<Any>) {
        super.update(item, payloads)
        if (payloads.contains(Payload.ALL)) {
            // While attached, `ALL` only asks the nested adapter to rebind its current rows,
            // keeping items and header; when detached, a full update resets them.
            if (isAttached) {
                adapter.notifyItemRangeChanged(0, adapter.itemCount)
            } else {
                update(item)
            }
        }

        // Payloads are checked independently, so one call can apply `ALL`, `ADD_DATA` and
        // `UPDATE_SCROLL` in that order.
        if (payloads.contains(Payload.ADD_DATA)) {
            updateList(item as FontsModel)
        }

        if (payloads.contains(Payload.UPDATE_SCROLL)) {
            updateScroll(item as FontsModel)
        }
    }

    override fun update(item: Any) {
        super.update(item)
        val model = item as FontsModel

        // `toMutableList` gives the adapter its own copy of the model's list.
        adapter.items = model.data.toMutableList()
        adapter.header = model.addFontModel

        binding.executePendingBindings()
    }

}

/*
 * Shows a TextStructure row with a highlighted background when it is checked. Taps reach
 * onItemClick only for an unchecked model, so tapping the selected row does nothing.
 */
package com.briletec.mememaker.adapters.holders

import android.view.View
import android.view.ViewGroup
import com.briletec.databinding.BindingHolder
import com.briletec.mememaker.R
import com.briletec.mememaker.databinding.ItemTextStructureBinding
import com.briletec.mememaker.models.MemeStructure
import com.briletec.mememaker.models.TextStructure
import com.briletec.ui.utils.color

class TextStructureHolder(
    parent: ViewGroup,
    val onItemClick: (MemeStructure) -> Unit,
) : BindingHolder<ItemTextStructureBinding>(parent, R.layout.item_text_structure) {

    companion object {
        private fun handleClick(holder: TextStructureHolder, v: View) {
            // A null model or a checked model yields no callback.
            holder.binding.model?.takeIf { !it.isChecked }?.let { holder.onItemClick(it) }
        }
    }

    override fun update(item: Any) {
        super.update(item)
        val model = item as TextStructure
        binding.model = model
        // Checked rows get the ripple colour and unchecked rows are transparent, so a recycled
        // view drops the old highlight.
        binding.selector.setBackgroundColor(color(if (model.isChecked) R.color.ripple_color else R.color.transparent))
        binding.executePendingBindings()
    }

    init {
        itemView.setOnClickListener { handleClick(this, it) }
    }
}

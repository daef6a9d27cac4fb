/*
 * Binds the ToolViewModel read from the current item and sets the tool icon's background from its
 * backgroundId, clearing it when there is none. Both update overloads rebind fully after calling
 * super. A tap on the root view passes the current model to onActionClick.
 */
package com.briletec.mememaker.adapters.holders

import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import com.briletec.databinding.BindingHolder
import com.briletec.mememaker.R
import com.briletec.mememaker.databinding.ItemToolHolderBinding
import com.briletec.mememaker.models.ToolViewModel
import com.briletec.ui.utils.cDrawable

class ToolHolder(
    parent: ViewGroup,
    private val onActionClick: (ToolViewModel) -> Unit,
) :
    BindingHolder<ItemToolHolderBinding>(parent, R.layout.item_tool_holder) {

    companion object {
        private fun handleClick(holder: ToolHolder, v: View) = holder.onActionClick(holder.viewModel)
    }

    /**
     * Each read casts the item again, so it always reflects the latest bound item and throws if
     * that item is not a ToolViewModel.
     */
    private val viewModel: ToolViewModel
        get() = item as ToolViewModel

    override fun update(item: Any, payloads: List<Any>) {
        // Payload updates ignore what the payloads contain and redo the whole bind.
        super.update(item, payloads)
        update()
    }

    override fun update(item: Any) {
        super.update(item)
        update()
    }

    private fun update() = with(binding) {
        viewModel = this@ToolHolder.viewModel
        with(this@ToolHolder.viewModel) {
            backgroundId?.let {
                ViewCompat.setBackground(ivTool, context.cDrawable(it))
            } ?: let {
                // The background is cleared explicitly so a recycled view does not keep the
                // previous tool's background.
                ViewCompat.setBackground(ivTool, null)
            }
        }
        executePendingBindings()
    }

    init {
        binding.root.setOnClickListener { handleClick(this, it) }
    }
}

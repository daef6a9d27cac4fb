/*
 * Shows a user-supplied font entry, taking the typeface from the model's cached value or loading
 * the font file in the view's coroutine scope. A click passes the model to the callback, rebinds
 * the row and broadcasts a fonts-change event carrying the model. The holder tracks one load job:
 * each new load, and each direct typeface assignment, cancels the previous job, so a recycled row
 * is not overwritten by a load started for an earlier model.
 */
package com.briletec.mememaker.adapters.holders

import android.view.ViewGroup
import com.briletec.databinding.BindingHolder
import com.briletec.mememaker.R
import com.briletec.mememaker.databinding.ItemCustomFontHolderBinding
import com.briletec.mememaker.models.CustomFontModel
import com.briletec.mememaker.models.EditableFont
import com.briletec.mememaker.screens.Payload
import com.briletec.ui.utils.sendEvent
import com.briletec.utils.launchHere
import com.briletec.mememaker.utils.toTypeface
import java.io.File
import com.briletec.utils.viewScope
import kotlinx.coroutines.Job

class CustomFontHolder(
    parent: ViewGroup,
    onFontClick: (EditableFont) -> Unit
) : BindingHolder<ItemCustomFontHolderBinding>(parent, R.layout.item_custom_font_holder) {

    init {
        binding.root.setOnClickListener {
            val model = item as CustomFontModel
            onFontClick(model)
            // Rebinding after the callback makes the row show the model as the callback left it.
            update(model)
            itemView.viewScope.sendEvent("com.briletec.mememaker.ACTION_FONTS_CHANGE", mapOf("model" to model))
        }
    }

    private var loadJob: Job? = null

    private fun loadFontFromFile(model: CustomFontModel) {
        // Cancelling first stops a slower, older load from replacing the typeface of a newer
        // binding.
        loadJob?.cancel()
        // Loads the typeface in the view's scope and shows it once ready
        loadJob = itemView.viewScope.launchHere {
            // Only the view gets the loaded typeface; `typefaceFromFile` is not set here, so every
            // bind of this model without a cached typeface loads the file again.
            binding.tvFont.typeface = File(model.fontFilePath).toTypeface()
        }
    }

    override fun onAttach() {
        super.onAttach()
        // On reattach the load is restarted if the model still has no cached typeface; items of
        // another type are ignored.
        val model = item as? CustomFontModel ?: return
        if (model.typefaceFromFile == null) {
            loadFontFromFile(model)
        }
    }

    override fun update(item: Any, payloads: List<Any>) {
        super.update(item, payloads)
        // Only `Payload.ALL` triggers a rebind; any other payload leaves the row as it is.
        if (payloads.contains(Payload.ALL)) {
            update(item)
        }
    }

    override fun update(item: Any) {
        super.update(item)
        val model = item as CustomFontModel
        binding.model = model

        if (model.typefaceFromFile == null) {
            loadFontFromFile(model)
        } else {
            // A pending file load is cancelled so it cannot replace the cached typeface set next.
            loadJob?.cancel()
            binding.tvFont.typeface = model.typefaceFromFile
        }

        binding.executePendingBindings()
    }

}

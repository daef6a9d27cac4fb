/*
 * Binds one image transformation item with a preview image, the transformation, its name and a
 * highlight when chosen. A click flips the model's chosen flag, passes the model to the callback
 * and broadcasts its position, or -1 when deselected. Updates with the SELECTION payload redraw
 * the highlight, and full updates rebind everything.
 */
package com.briletec.mememaker.adapters.holders

import android.view.View
import android.view.ViewGroup

import com.briletec.databinding.BindingHolder
import com.briletec.mememaker.R
import com.briletec.mememaker.databinding.ItemTransformationBinding
import com.briletec.mememaker.models.TransformationModel
import com.briletec.mememaker.screens.Payload
import com.briletec.ui.utils.sendEvent
import com.briletec.ui.utils.string
import com.briletec.utils.viewScope

class TransformationHolder(parent: ViewGroup, onTransformationClick:(TransformationModel) -> Unit) : BindingHolder<ItemTransformationBinding>(parent, R.layout.item_transformation) {

    init {
        binding.root.setOnClickListener {
            val model = item as TransformationModel
            // Flipped before the callback so the callback sees the new state.
            model.isChosen = !model.isChosen
            onTransformationClick.invoke(model)
            // position of the chosen transformation, -1 when it was unselected
            itemView.viewScope.sendEvent(
                "com.briletec.mememaker.ACTION_IMAGE_TRANSFORMATION_CHANGE",
                mapOf("position" to if (model.isChosen) bindingAdapterPosition else -1))
        }
    }

    /**
     * GONE rather than INVISIBLE, so an unchosen highlight takes no layout space.
     */
    private fun updateHighlight(){
        val model = item as TransformationModel
        binding.highlight.visibility = if (model.isChosen) View.VISIBLE
        else View.GONE
    }

    override fun update(item: Any, payloads: List<Any>) {
        super.update(item, payloads)
        if (payloads.contains(Payload.SELECTION)) updateHighlight()
    }

    override fun update(item:Any) {
        super.update(item)

        val model = item as TransformationModel

        with(binding) {
            image = R.drawable.image_for_transformation
            transformation = model.transformation
            tvName.text = string(model.nameId)
        }
        updateHighlight()
        // Applies the data-bound image and transformation now instead of on the next frame.
        binding.executePendingBindings()
    }

}

/*
 * Edits a TextSizeModel with one slider whose meaning follows the switch: TEXT edits currentSize
 * and STROKE edits currentStroke. A full update resets the switch to TEXT and loads that type's
 * range, and switching type reloads the range for the new type. Drags made by the user write into
 * the model and send an ACTION_TEXT_SIZE_CHANGE event carrying it.
 */
package com.briletec.mememaker.adapters.holders

import android.view.ViewGroup
import com.google.android.material.slider.Slider
import com.briletec.databinding.BindingHolder
import com.briletec.mememaker.R
import com.briletec.mememaker.controls.TextSettingsSwitch
import com.briletec.mememaker.databinding.ItemChangeTextSizeBinding
import com.briletec.mememaker.models.TextSettingsType
import com.briletec.mememaker.models.TextSizeModel
import com.briletec.mememaker.screens.Payload
import com.briletec.ui.utils.sendEvent
import com.briletec.ui.utils.string
import com.briletec.utils.viewScope

class TextSizeHolder(parent: ViewGroup) :
    BindingHolder<ItemChangeTextSizeBinding>(parent, R.layout.item_change_text_size) {

    companion object {
        private const val ACTION_TEXT_SIZE_CHANGE = "com.briletec.mememaker.ACTION_TEXT_SIZE_CHANGE"

        /**
         * Values set by updateSlider arrive with fromUser false and are dropped, so loading a
         * range sends no event.
         */
        private fun onSliderChange(holder: TextSizeHolder, slider: Slider, value: Float, fromUser: Boolean) {
            if (!fromUser) return
            val model = holder.item as TextSizeModel
            when (holder.binding.textSettingsSwitch.type) {
                // Slider floats are truncated, so 12.7 is stored as 12.
                TextSettingsType.STROKE -> model.currentStroke = value.toInt()
                TextSettingsType.TEXT -> model.currentSize = value.toInt()
                else -> Unit
            }
            holder.itemView.viewScope.sendEvent(ACTION_TEXT_SIZE_CHANGE, mapOf("model" to model))
        }

        /**
         * In STROKE mode a value at or above strokeRange.second is labelled with the "full"
         * string, so with an upper bound of 10 a value of 10.0 shows "full".
         */
        private fun formatLabel(holder: TextSizeHolder, value: Float): String {
            return when (holder.binding.textSettingsSwitch.type) {
                TextSettingsType.STROKE -> {
                    val model = holder.item as TextSizeModel
                    if (value >= model.data.strokeRange.second)
                        string(R.string.full) else "$value"
                }
                else -> "$value"
            }
        }
    }

    override fun update(item: Any, payloads: List<Any>) {
        // An ALL payload forces a full update, which also resets the switch to TEXT.
        if (Payload.ALL in payloads) update(item)
        else super.update(item, payloads)
    }

    private fun updateSlider(type: TextSettingsType) {
        val model = item as TextSizeModel
        val currentValue = model.getCurrentValue(type)
        val fromValue = model.getFromValue(type)
        val toValue = model.getToValue(type)
        binding.slider.apply {
            // The range is widened to include the current value so assigning it never falls
            // outside the bounds. For example, a current value of 40 with a range of 10..30 gives
            // valueTo 40.
            valueFrom = (currentValue.takeIf { it < fromValue } ?: fromValue).toFloat()
            valueTo = (currentValue.takeIf { it > toValue } ?: toValue).toFloat()
            value = currentValue.toFloat()
        }
    }

    override fun update(item: Any) {
        super.update(item)
        // The type is set before updateSlider reads it, so a full update always starts on text
        // size.
        binding.textSettingsSwitch.type = TextSettingsType.TEXT
        updateSlider(binding.textSettingsSwitch.type)
        binding.executePendingBindings()
    }

    init {
        binding.textSettingsSwitch.typeChangeListener = object : TextSettingsSwitch.OnTypeChangeListener {
            override fun onChange(type: TextSettingsType) {
                updateSlider(type)
            }
        }
        binding.slider.addOnChangeListener { slider, value, fromUser: Boolean ->
            onSliderChange(this, slider, value, fromUser)
        }
        binding.slider.setLabelFormatter {
            formatLabel(this, it)
        }
    }
}

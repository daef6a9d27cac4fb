/*
 * Two-way binding of a Material Slider's value as a Float or an Int, plus an adapter for its label
 * formatter. The attrChanged adapter installs the change listener that makes data binding read the
 * value back through the inverse getters.
 */
package com.briletec.databinding

import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingAdapter
import androidx.databinding.InverseBindingListener
import com.google.android.material.slider.LabelFormatter
import com.google.android.material.slider.Slider

@InverseBindingAdapter(attribute = "bind:sliderValue")
fun getSliderFloatValue(slider: Slider): Float = slider.value

/**
 * Reading as Int truncates toward zero, so 2.7 becomes 2.
 */
@InverseBindingAdapter(attribute = "bind:sliderValue")
fun getSliderIntValue(slider: Slider): Int = slider.value.toInt()

@BindingAdapter("bind:sliderValue")
fun setSliderFloatValue(slider: Slider, value: Float) {
    slider.value = value
}

@BindingAdapter("bind:sliderValue")
fun setSliderIntValue(slider: Slider, value: Int) {
    slider.value = value.toFloat()
}

@BindingAdapter("bind:labelFormatter")
fun setSliderLabelFormatter(slider: Slider, labelFormatter: ((Float) -> String)?) {
    if (labelFormatter != null) {
        slider.setLabelFormatter(LabelFormatter { value -> labelFormatter(value) })
    } else {
        slider.setLabelFormatter(null)
    }
}

@BindingAdapter("bind:sliderValueAttrChanged")
fun setSliderValueChangeListener(
    slider: Slider, attrChange: InverseBindingListener
) {
    // The fromUser flag is ignored, so every value change notifies data binding.
    val newListener = Slider.OnChangeListener { _, _, _ -> attrChange.onChange() }
    slider.addOnChangeListener(newListener)
}

/*
 * A slider callback that stores each new value in the given float state, then forwards it to the
 * optional listener.
 */
package com.briletec.mememaker.compose.composable

import androidx.compose.runtime.MutableFloatState

private class SliderItemValueChangeHandler(
    private val onValueChanged: ((Float) -> Unit)?,
    private val innerSliderValue: MutableFloatState
) : (Float) -> Unit {
    override fun invoke(value: Float) {
        // The state is updated even when no listener is set.
        innerSliderValue.floatValue = value
        onValueChanged?.invoke(value)
    }
}

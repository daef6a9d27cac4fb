/*
 * Captures a slider value and an optional change callback so a SliderItem can be supplied as a
 * no-argument composable lambda.
 */
package com.briletec.mememaker.compose.composable

import androidx.compose.runtime.Composable

private class SliderItemWrapper(
    private val sliderValue: Float,
    private val onValueChanged: ((Float) -> Unit)?
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        SliderItem(
            value = sliderValue,
            onValueChange = onValueChanged
        )
    }
}

/*
 * Turns a raw slider value into a copy of the captured SliderItemState carrying that value and
 * reports it to the optional listener.
 */
package com.briletec.mememaker.compose.composable

import com.briletec.mememaker.compose.base.Identifiable

private class SliderItemChangeHandler(
  private val onValueChanged: ((Identifiable) -> Unit)?,
  private val state: SliderItemState
) : (Float) -> Unit {
    override fun invoke(value: Float) {
        onValueChanged?.invoke(state.copy(value = value))
    }
}

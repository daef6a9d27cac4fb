/*
 * Holds a slider state and a change callback taking an Identifiable, forwarding both to SliderItem
 * when invoked in composition.
 */
package com.briletec.mememaker.compose.composable

import androidx.compose.runtime.Composable
import com.briletec.mememaker.compose.base.Identifiable

class SliderItemComposable(
    private val state: SliderItemState,
    private val onValueChanged: (Identifiable) -> Unit,
) {
    @Composable
    operator fun invoke() {
        SliderItem(state, onValueChanged)
    }
}

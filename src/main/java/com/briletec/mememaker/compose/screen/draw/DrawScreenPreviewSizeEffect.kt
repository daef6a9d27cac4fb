/*
 * Shows the size preview for one second when the expanded tool panel's slider value differs from
 * the value recorded in the wrapper, and otherwise hides it.
 */
package com.briletec.mememaker.compose.screen.draw

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun DrawScreenPreviewSizeEffect(
    state: DrawScreenState,
    wrapper: DrawScreenWrapper,
    visiblePreviewSize: MutableState<Boolean>
) {
    if (state.toolPanelState.showToolPanelExpand) {
        if (wrapper.sliderValue != state.shapeToolPanelState.sliderState.value) {
            if (!visiblePreviewSize.value) visiblePreviewSize.value = true
            // Recorded before the delay, so a later call with the same value takes the hide
            // branch.
            wrapper.sliderValue = state.shapeToolPanelState.sliderState.value
            delay(1000)
            visiblePreviewSize.value = false
        } else {
            visiblePreviewSize.value = false
            wrapper.sliderValue = state.shapeToolPanelState.sliderState.value
        }
    } else {
        visiblePreviewSize.value = false
        wrapper.sliderValue = state.shapeToolPanelState.sliderState.value
    }
}

/*
 * When the shape tool panel is expanded, sets the size preview flag for one second and then clears
 * it; otherwise clears it immediately.
 */
package com.briletec.mememaker.compose.screen.draw

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun ShapeToolPanelPreviewEffect(
    state: ShapeToolPanelState,
    visiblePreviewSize: MutableState<Boolean>
) {
    if (state.showToolPanelExpand) {
        if (!visiblePreviewSize.value) visiblePreviewSize.value = true
        delay(1000)
        visiblePreviewSize.value = false

    } else {
        visiblePreviewSize.value = false
    }
}

/*
 * Maps pinch gestures onto four padding states, moving every side by the same step and clamping
 * each side to 0 dp..padding. Zoom factors far from 1 are applied at once, while small ones build
 * up in touchEventHelper.zoom across events.
 */
package com.briletec.mememaker.compose.controls

import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.max
import androidx.compose.ui.unit.min
import kotlin.math.abs

internal suspend fun PointerInputScope.ZoomGestureDetector(
    touchEventHelper: TouchHelper,
    padding: Dp,
    paddingLeft: MutableState<Dp>,
    paddingRight: MutableState<Dp>,
    paddingTop: MutableState<Dp>,
    paddingBottom: MutableState<Dp>,
    ) {
    fun Dp.clippedPadding() = min(max(this, 0.dp), padding)

    fun applyZoom(zoom: Float) {
        // The step is 5 px converted to dp and multiplied by the factor, so a zoom of 1.2 adds 6
        // px to each side.
        val zoomStep = 5.toDp() * zoom
        paddingLeft.value = (paddingLeft.value + zoomStep).clippedPadding()
        paddingRight.value = (paddingRight.value + zoomStep).clippedPadding()
        paddingTop.value = (paddingTop.value + zoomStep).clippedPadding()
        paddingBottom.value = (paddingBottom.value + zoomStep).clippedPadding()
    }
    detectTransformGestures { _, _, zoom, _ ->
        if (!(abs(1f - zoom) < 0.005)) {
            // A factor of 0.9 maps to -1.1, which gives a step of minus 5.5 px.
            if (zoom != 1f) {
                // shrinking gestures are mapped to a negative step
                applyZoom(if (zoom > 1f) zoom else (2 - zoom) * -1)
            }
        } else {
            // small changes are accumulated until they are large enough to apply
            touchEventHelper.zoom += zoom - 1f
            // The sum itself becomes the factor, so 0.006 moves each side by 0.03 px, and the sum
            // then resets.
            if (abs(touchEventHelper.zoom) >= 0.005) {
                applyZoom(touchEventHelper.zoom)
                touchEventHelper.zoom = 0f
            }
        }
    }
}

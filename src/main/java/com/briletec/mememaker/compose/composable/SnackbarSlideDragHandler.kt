package com.briletec.mememaker.compose.composable

import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.math.abs

/**
 * Horizontal drag callback for the snackbar: accumulates the drag into the slide offset and
 * derives alpha from it, e.g. width 400 and offset -100 gives alpha 0.75.
 */
class SnackbarSlideDragHandler(
    private val scope: PointerInputScope,
    private val fractionScale: MutableFloatState,
    private val layoutSlideValue: MutableFloatState,
    private val snackbarAlpha: MutableFloatState
) : (androidx.compose.ui.input.pointer.PointerInputChange, Float) -> Unit {
    override fun invoke(change: androidx.compose.ui.input.pointer.PointerInputChange, dragAmount: Float) {
        // Dragging is ignored until the snackbar has finished scaling in
        if (fractionScale.floatValue < 0.99) return
        // Offset is signed, so left and right drags both push alpha toward zero.
        layoutSlideValue.floatValue += dragAmount
        // Fade out as the snackbar slides away from the centre
        snackbarAlpha.floatValue = (scope.size.width - abs(layoutSlideValue.floatValue)) / scope.size.width
    }
}

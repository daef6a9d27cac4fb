/*
 * Maps an animated fraction onto snackbar alpha and horizontal offset, so 1 means centred and
 * fully visible and 0 means a full width away.
 */
package com.briletec.mememaker.compose.composable

import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.input.pointer.AwaitPointerEventScope

class SnackbarSwipeGestureHandler(
    private val scope: AwaitPointerEventScope,
    private val snackbarAlpha: MutableFloatState,
    private val layoutSlideValue: MutableFloatState
) : (Float, Float) -> Unit {
    override fun invoke(value: Float, velocity: Float) {

        snackbarAlpha.floatValue = value

        // Keep the slide offset on the side the snackbar is already on
        layoutSlideValue.floatValue = if (layoutSlideValue.floatValue > 0) {
            // With width 400 and value 0.25, a positive offset becomes 400 - 100 = 300, while zero
            // or negative becomes 100 - 400 = -300.
            scope.size.width - (value * scope.size.width)
        } else {
            (value * scope.size.width) - scope.size.width
        }
    }
}

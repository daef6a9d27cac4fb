/*
 * Detects horizontal drags in a pointer input scope and sends each drag delta to
 * SnackbarSlideDragHandler. That handler ignores drags until the scale state reaches 0.99. After
 * that, it moves the slide offset and fades the alpha by distance from centre.
 */
package com.briletec.mememaker.compose.composable

import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.input.pointer.PointerInputScope

class SnackbarHorizontalDragCoroutine(
    private val fractionScale: MutableFloatState,
    private val layoutSlideValue: MutableFloatState,
    private val snackbarAlpha: MutableFloatState
) {
    suspend operator fun invoke(scope: PointerInputScope) {
        scope.detectHorizontalDragGestures(
            onHorizontalDrag = SnackbarSlideDragHandler(
                scope,
                fractionScale,
                layoutSlideValue,
                snackbarAlpha
            )
        )
    }
}

/*
 * Runs one snackbar show cycle. It grows fractionScale from 0 to 1 and waits the event's duration.
 * While layoutSlideValue stays off zero it keeps waiting in further duration steps, then shrinks
 * the scale and calls onSnackbarDismiss.
 */
package com.briletec.mememaker.compose.composable

import androidx.compose.animation.core.animate
import androidx.compose.runtime.MutableFloatState
import kotlinx.coroutines.delay
import kotlin.math.abs

suspend fun SnackbarShowCoroutine(event: SnackBarStyleEvent,
                                  onSnackbarDismiss: () -> Unit,
                                  fractionScale: MutableFloatState,
                                  layoutSlideValue: MutableFloatState
) {
    animate(
        initialValue = 0F,
        targetValue = 1F
    ) { value: Float, _: Float ->
        fractionScale.floatValue = value
    }
    delay(event.duration.duration)
    // Keep waiting while the snackbar is still slid away from its resting position
    while (abs(layoutSlideValue.floatValue) > 0.01) {
        delay(event.duration.duration)
    }
    // The shrink ends at 0.001 rather than 0, and dismissal runs only after this animation
    // completes.
    animate(
        initialValue = 1F,
        targetValue = 0.001F
    ) { value: Float, _: Float ->
        fractionScale.floatValue = value
    }
    onSnackbarDismiss()
}

/*
 * Builds a pointer-input block that waits for the finger to lift, then settles a swiped snackbar.
 * Other event types are skipped until a Release arrives. A coroutine in the given scope then
 * animates the alpha, with the handler objects also receiving the slide state. It either fades to
 * 0 and dismisses, or fades back to 1.
 */
package com.briletec.mememaker.compose.composable

import androidx.compose.animation.core.animate
import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.math.abs

fun SnackbarReleaseAwaiter(
    scope: CoroutineScope,
    onSnackbarDismiss: () -> Unit,
    layoutSlideValue: MutableFloatState,
    snackbarAlpha: MutableFloatState
): suspend AwaitPointerEventScope.() -> Unit = awaitEachGesture@{
    while (true) {
        val event = awaitPointerEvent()
        if (event.type == PointerEventType.Release) break
    }
    // After release: dismiss when swiped past a third of the width, otherwise fade back in
    scope.launch {
        // A slide of exactly zero means there was no swipe, so nothing is animated.
        if (layoutSlideValue.floatValue > 0f || layoutSlideValue.floatValue < 0f) {
            // Width is an Int, so the threshold uses integer division: on a 900 px wide area a
            // slide of -350 exceeds 300 and dismisses, while 250 fades back.
            if (abs(layoutSlideValue.floatValue) > this@awaitEachGesture.size.width / 3) {
                animate(
                    initialValue = snackbarAlpha.floatValue,
                    targetValue = 0f,
                    block = SnackbarSwipeGestureHandler(
                        this@awaitEachGesture,
                        snackbarAlpha,
                        layoutSlideValue
                    )
                )
                // animate suspends until it finishes, so the callback runs only after the
                // fade-out.
                onSnackbarDismiss()
            }
            else {
                animate(
                    initialValue = snackbarAlpha.floatValue,
                    targetValue = 1f,
                    block = SnackbarSwipeGestureHandler2(
                        this@awaitEachGesture,
                        snackbarAlpha,
                        layoutSlideValue
                    )
                )
            }
        }
    }
}

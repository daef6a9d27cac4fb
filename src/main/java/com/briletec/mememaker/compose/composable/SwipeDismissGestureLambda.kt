/*
 * Installs a pointer-input handler that hands every gesture to one release awaiter. The awaiter is
 * built from the coroutine scope, the dismiss callback, and the slide and alpha states.
 */
package com.briletec.mememaker.compose.composable

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope

private class SwipeDismissGestureLambda(
    private val scope: CoroutineScope,
    private val onSnackbarDismiss: () -> Unit,
    private val layoutSlideValue: MutableFloatState,
    private val snackbarAlpha: MutableFloatState
) : suspend (PointerInputScope) -> Unit {
    override suspend fun invoke(pointerScope: PointerInputScope) {
        // The awaiter is created once per invoke, and awaitEachGesture runs it again for each new
        // gesture.
        pointerScope.awaitEachGesture(
            SnackbarReleaseAwaiter(
                scope,
                onSnackbarDismiss,
                layoutSlideValue,
                snackbarAlpha
            )
        )
    }
}

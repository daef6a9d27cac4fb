/*
 * Calls ZoomGestureTracker once per gesture with the shared ZoomState and coroutine scope, then
 * starts again for the next gesture.
 */
package com.briletec.mememaker.compose.controls

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope

suspend fun PointerInputScope.zoomGestureHandler(state: ZoomState, scope: CoroutineScope) {
    awaitEachGesture { ZoomGestureTracker(state, scope) }
}

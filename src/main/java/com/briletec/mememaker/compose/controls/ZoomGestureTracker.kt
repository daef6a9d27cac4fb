/*
 * Tracks multi-finger gestures in an endless loop and passes zoom, pan and centroid on to a
 * ZoomState. Tracking starts when an event carries more than one pointer change. It stops on a
 * release or unknown event with fewer than two changes, which also launches clearScale on the
 * given scope. While tracking is active, every change is consumed.
 */
package com.briletec.mememaker.compose.controls

import androidx.compose.foundation.gestures.calculateCentroid
import androidx.compose.foundation.gestures.calculatePan
import androidx.compose.foundation.gestures.calculateZoom
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerEventType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

suspend fun AwaitPointerEventScope.ZoomGestureTracker(
    state: ZoomState,
    scope: CoroutineScope,
) {
    while (true) {
        // Reading the Initial pass lets this handler see and consume changes before descendant
        // pointer handlers do.
        val event = awaitPointerEvent(pass = PointerEventPass.Initial)
        // handle the case where two fingers have been placed and then only one is left
        if (((event.type == PointerEventType.Release) || (event.type == PointerEventType.Unknown)) &&
            (event.changes.size < 2) && state.isActive) {
            event.changes.forEach {
                it.consume()
            }
            state.isActive = false
            // It is launched on scope so the loop does not wait for it.
            scope.launch {
                state.clearScale()
            }
            continue
        } // This is a lifted finger case


        if (event.changes.size > 1) {
            state.isActive = true
        }

        if (!state.isActive) {
            continue
        }

        event.changes.forEach {
            it.consume()
        }
        val scaleValue = event.calculateZoom()
        var offsetValue = event.calculatePan()
        if (offsetValue == Offset.Unspecified) {
            offsetValue = Offset.Zero
        }
        // The centroid is taken from previous pointer positions, and an Unspecified pan or
        // centroid becomes Zero so that applyGesture always gets a usable offset.
        var centroidValue = event.calculateCentroid(useCurrent = false)
        if (centroidValue == Offset.Unspecified) {
            centroidValue = Offset.Zero
        }
        state.applyGesture(
            zoom = scaleValue,
            pan = offsetValue,
            position = centroidValue
        )
    }
}

/*
 * Runs the draw gesture loop on a pointer input scope. For each gesture it calls
 * DrawPointerInputCoroutine with the shared paint, pointer event state, current draw data state
 * and draws list.
 */
package com.briletec.mememaker.compose.screen.draw

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerInputScope

import com.briletec.mememaker.compose.screen.draw.drawdata.DrawData

class DrawGestureHandler(
    private val state: DrawImageState,
    private val changeDrawData: ChangeDrawData?,
    private val paint: Paint,
    private val currentEvent: MutableState<PointerEvent?>,
    private val currentDrawData: MutableState<DrawData?>,
    private val draws: MutableList<DrawData>,
) {

    suspend operator fun invoke(scope: PointerInputScope) {
        // awaitEachGesture reruns its block after every gesture ends, so each new touch sequence
        // starts a fresh DrawPointerInputCoroutine call over the same shared states.
        scope.awaitEachGesture {
            // The qualifier picks this class's MutableState, because the gesture scope has its own
            // currentEvent property.
            DrawPointerInputCoroutine(
                state = state,
                changeDrawData = changeDrawData,
                paint = paint,
                currentEvent = this@DrawGestureHandler.currentEvent,
                currentDrawData = currentDrawData,
                draws = draws
            )
        }
    }
}

/*
 * Runs an endless single-pointer event loop that either transforms the active draw data from state
 * or builds a new DrawData stroke. A press starts a transform on the active draw data if one
 * exists, otherwise it creates a DrawData from paint and moves it to the touch point. A move only
 * publishes the event through currentEvent. A release finishes the stroke. Finished or cancelled
 * strokes are appended to draws and reported to changeDrawData along with the pointer area size.
 */
package com.briletec.mememaker.compose.screen.draw

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventType
import com.briletec.mememaker.compose.screen.draw.drawdata.DrawData

suspend fun AwaitPointerEventScope.DrawPointerInputCoroutine(
    state: DrawImageState,
    changeDrawData: ChangeDrawData?,
    paint: Paint,
    currentEvent: MutableState<PointerEvent?>,
    currentDrawData: MutableState<DrawData?>,
    draws: MutableList<DrawData>
){
    // The first event is awaited before the loop, so each pass handles one event and awaits the
    // next one at its end.
    var event = awaitPointerEvent()
    while (true){
        // Multi-touch or an already consumed change cancels the current drawing
        if (event.changes.size > 1 || event.changes.any { it.isConsumed }) {
            currentEvent.value = null
            currentDrawData.value?.let {
                it.cancel()
                draws.add(it)
                currentDrawData.value = null
                changeDrawData?.addDrawData(it, size)
            }
        } else when (event.type) {
            PointerEventType.Move -> {
                currentEvent.value = event
            }

            // Unknown is handled like a release, so the stroke is closed and recorded rather than
            // left open.
            PointerEventType.Release, PointerEventType.Unknown -> {
                currentEvent.value = null
                currentDrawData.value?.let {
                    it.endTransform()
                    draws.add(it)
                    currentDrawData.value = null
                    changeDrawData?.addDrawData(it, size)
                }
                state.getActiveDrawData()?.let {
                    // When the active draw data's endTransform returns false, changeDrawData is
                    // asked to clear the active draw data.
                    if (!it.endTransform()) {
                        changeDrawData?.clearActiveDrawData()
                    }
                }
            }

            PointerEventType.Press -> {
                if (state.getActiveDrawData() != null) {
                    state.getActiveDrawData()?.startTransform(
                        event.changes.firstOrNull()?.position?.x
                            ?: Float.POSITIVE_INFINITY,
                        event.changes.firstOrNull()?.position?.y
                            ?: Float.POSITIVE_INFINITY
                    )
                } else {
                    val draw = state.drawState.createDrawData(paint)
                    event.changes.firstOrNull()?.position?.let {
                        draw.moveTo(it.x, it.y)
                    }
                    currentDrawData.value = draw
                }
                currentEvent.value = event
            }
        }
        // Consumption happens on every pass, including the cancel branch, so any later handler
        // that sees this event finds its first change consumed.
        event.changes.firstOrNull()?.consume()
        event = awaitPointerEvent()
    }
}

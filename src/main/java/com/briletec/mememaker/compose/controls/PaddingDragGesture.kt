/*
 * A drag that starts in one of the four edge bands resizes that edge's padding. The edge the
 * finger grabbed is kept in the TouchHelper from event to event until a Release clears it. So the
 * same edge keeps changing even after the finger leaves its band. Events that are not taken up
 * here are left unconsumed for other pointer handlers.
 */
package com.briletec.mememaker.compose.controls

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.calculateZoom
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

// Dragging inside one of the edge zones changes the padding of that edge, clamped to 0..padding.
suspend fun PointerInputScope.paddingDragGesture(
    padding: Dp,
    touchEventHelper: TouchHelper,
    paddingLeft: MutableState<Dp>,
    paddingTop: MutableState<Dp>,
    paddingRight: MutableState<Dp>,
    paddingBottom: MutableState<Dp>,
) {
    awaitEachGesture {
        var event = awaitPointerEvent()
        do {
            val mainPointer = event.changes.first()

            // True when the main pointer lies in the inner rectangle, which is inset by padding on
            // every side; the edge bands are the strips outside it.
            val isTouchInside =
                mainPointer.position.x in padding.toPx()..(size.width - padding.toPx()) && mainPointer.position.y in padding.toPx()..(size.height - padding.toPx())

            // The event is handled if an edge drag is already running, or if it is a
            // single-pointer, non-zoom event outside the inner rectangle that is not a Press. So
            // the edge is chosen on the first move, not on the press.
            if (touchEventHelper.isTouchRunning() || (!isTouchInside && event.type != PointerEventType.Press && event.calculateZoom() == 1f && event.changes.size == 1)) {
                // Marks the change consumed so that handlers which check for consumption skip this
                // drag.
                event.changes.first().consume()

                if (event.type == PointerEventType.Release) {
                    // Releasing ends the edge drag, so the next gesture can choose a new edge.
                    touchEventHelper.clearTouchRunning()
                } else if (touchEventHelper.isTouchLeft || (mainPointer.position.x in 0f..padding.toPx() && mainPointer.position.y in padding.toPx()..(size.height - padding.toPx()))
                ) {
                    // Latches the left edge. The corner squares belong to no band, because each
                    // band's range leaves them out.
                    touchEventHelper.isTouchLeft = true
                    // Movement since the previous event in pixels, positive when the finger moves
                    // left; a previous x of exactly 0 counts as no movement.
                    val mult = if (mainPointer.previousPosition.x != 0f) {
                        mainPointer.previousPosition.x - mainPointer.position.x
                    } else {
                        0f
                    }
                    // Pixels become dp by dividing by density, and the result is kept within
                    // 0..padding; e.g. at density 2, a 10px leftward move adds 5dp.
                    paddingLeft.value =
                        (paddingLeft.value + (mult / density).dp).coerceAtLeast(0.dp).coerceAtMost(padding)
                } else if (touchEventHelper.isTouchTop || (mainPointer.position.x in padding.toPx()..size.width - padding.toPx() && mainPointer.position.y in 0f..padding.toPx())
                ) {
                    touchEventHelper.isTouchTop = true
                    val mult = if (mainPointer.previousPosition.y != 0f) {
                        mainPointer.previousPosition.y - mainPointer.position.y
                    } else {
                        0f
                    }
                    // Here the delta is positive when the finger moves up, so dragging up makes
                    // the top padding larger.
                    paddingTop.value =
                        (paddingTop.value + (mult / density).dp).coerceAtLeast(0.dp).coerceAtMost(padding)
                } else if (touchEventHelper.isTouchRight || (mainPointer.position.x in size.width - padding.toPx()..size.width.toFloat() && mainPointer.position.y in padding.toPx()..size.height - padding.toPx())
                ) {
                    touchEventHelper.isTouchRight = true
                    val mult = if (mainPointer.previousPosition.x != 0f) {
                        mainPointer.previousPosition.x - mainPointer.position.x
                    } else {
                        0f
                    }
                    // Dividing by negative density reverses the sign, so dragging right makes it
                    // larger: a 10px move right at density 2 gives mult -10 and adds 5dp.
                    paddingRight.value =
                        (paddingRight.value + (mult / -density).dp).coerceAtLeast(0.dp).coerceAtMost(padding)
                } else if (touchEventHelper.isTouchBottom || (mainPointer.position.x in padding.toPx()..size.width - padding.toPx() && mainPointer.position.y in size.height - padding.toPx()..size.height.toFloat())
                ) {
                    touchEventHelper.isTouchBottom = true
                    val mult = if (mainPointer.previousPosition.y != 0f) {
                        mainPointer.previousPosition.y - mainPointer.position.y
                    } else {
                        0f
                    }
                    // Reversed as on the right edge, so dragging down makes the bottom padding
                    // larger.
                    paddingBottom.value =
                        (paddingBottom.value + (mult / -density).dp).coerceAtLeast(0.dp).coerceAtMost(padding)
                }
            }
            // Waits for the next event of this gesture; the loop has no exit of its own, so it
            // runs until its coroutine is cancelled.
            event = awaitPointerEvent()
        } while (true)
    }
}

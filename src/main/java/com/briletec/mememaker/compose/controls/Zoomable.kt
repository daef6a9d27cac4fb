/*
 * Makes a node pannable and zoomable. Size changes are written into the ZoomState, the graphics
 * layer reads its scale and offset, and a pointer handler passes multi-touch gestures to
 * applyGesture. When each gesture ends or is cancelled, a coroutine is launched in the given scope
 * to spring the scale back if it fell below 1.
 */
package com.briletec.mememaker.compose.controls

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.calculateCentroid
import androidx.compose.foundation.gestures.calculateCentroidSize
import androidx.compose.foundation.gestures.calculatePan
import androidx.compose.foundation.gestures.calculateZoom
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.input.pointer.positionChanged
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.util.fastAny
import androidx.compose.ui.util.fastForEach
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.math.abs

fun Modifier.zoomable(
    state: ZoomState,
    scope: CoroutineScope,
): Modifier {
    return onSizeChanged(SizeUpdater(state))
        .graphicsLayer(GraphicsLayerUpdater(state))
        .pointerInput(state.size) {
            awaitEachGesture {
                val touchSlop = viewConfiguration.touchSlop
                var zoom = 1f
                var pan = Offset.Zero
                var pastTouchSlop = false
                // requireUnconsumed = false lets a gesture start even when another handler has
                // already consumed the down event.
                awaitFirstDown(requireUnconsumed = false)
                do {
                    val event = awaitPointerEvent()
                    // If any change was consumed elsewhere, the loop ends and this gesture stops.
                    val canceled = event.changes.fastAny { it.isConsumed }
                    if (!canceled) {
                        val zoomChange = event.calculateZoom()
                        val panChange = event.calculatePan()

                        // Until the motion passes touch slop, changes are only accumulated: zoom
                        // 1.1 over a 200 px centroid span counts as 20 px of motion.
                        if (!pastTouchSlop) {
                            zoom *= zoomChange
                            pan += panChange

                            val centroidSize = event.calculateCentroidSize(useCurrent = false)
                            val zoomMotion = abs(1 - zoom) * centroidSize
                            val panMotion = pan.getDistance()

                            if (zoomMotion > touchSlop ||
                                panMotion > touchSlop
                            ) {
                                pastTouchSlop = true
                            }
                        }

                        if (pastTouchSlop) {
                            val centroid = event.calculateCentroid(useCurrent = false)
                            if (zoomChange != 1f ||
                                panChange != Offset.Zero
                            ) {
                                state.applyGesture(panChange, zoomChange, centroid)
                            }
                            // Moved pointers are consumed so that other handlers checking
                            // consumption ignore this motion.
                            event.changes.fastForEach {
                                if (it.positionChanged()) {
                                    it.consume()
                                }
                            }
                        }
                    }
                } while (!canceled && event.changes.fastAny { it.pressed })
                scope.launch { state.clearScale() }
            }
        }
}

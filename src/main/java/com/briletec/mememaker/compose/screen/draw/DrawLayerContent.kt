/*
 * Draws a drawing layer over the composable's content. On each draw pass, a move event read from
 * the shared pointer event state extends the in-progress draw data and transforms the newest
 * active draw. Then the committed draws and the in-progress one are painted into an offscreen
 * layer.
 */
package com.briletec.mememaker.compose.screen.draw

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventType

import com.briletec.mememaker.compose.controls.ZoomState
import com.briletec.mememaker.compose.screen.draw.drawdata.DrawData
import com.briletec.mememaker.compose.utils.canvas

class DrawLayerContent(
    private val layerRect: Rect,
    private val layerPaint: Paint,
    private val currentEvent: MutableState<PointerEvent?>,
    private val imageState: DrawImageState,
    private val currentDrawData: MutableState<DrawData?>,
    private val draws: List<DrawData>,
    private val zoomState: ZoomState
) : (ContentDrawScope) -> Unit {

    override fun invoke(scope: ContentDrawScope) {
        scope.drawContent()

        val pointerEvent = currentEvent.value
        // Only move events add points, so down, up and other events redraw without changing any
        // stroke.
        if (pointerEvent != null && pointerEvent.type == PointerEventType.Move) {
            val position = pointerEvent.changes.firstOrNull()
            if (position != null) {
                currentDrawData.value?.addPoint(
                    position.position.x,
                    position.position.y,
                    position.previousPosition.x,
                    position.previousPosition.y
                )

                // Only the image state's last draw is transformed, and only while it is active.
                val draw = imageState.draws.lastOrNull()
                if (draw != null && draw.isActive) {
                    draw.transform(position.position.x, position.position.y)
                }
            }
        }

        val canvas = scope.canvas
        // Restoring in finally balances saveLayer even if a draw throws, which keeps the canvas
        // save stack consistent.
        try {
            canvas.saveLayer(layerRect, layerPaint)
            draws.forEach { draw -> draw.draw(scope.canvas, scope.size, zoomState.scale.value) }
            currentDrawData.value?.draw(scope.canvas, scope.size, zoomState.scale.value)
        } finally {
            canvas.restore()
        }
    }
}

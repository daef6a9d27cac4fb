/*
 * Shows a bitmap fitted inside the surrounding box, lets the user zoom it, and while drawing is
 * enabled records pointer drags as line segments painted over the image. Each pressed pointer
 * event adds a segment from the previous pointer position to the current one to a local list, and
 * that list is passed to changeDrawData when the pointer lifts. Segments are drawn in a saved
 * layer on an offscreen-composited graphics layer, so the eraser paint's Clear blend removes
 * strokes but leaves the image. Most sizing values are remembered without keys, so they are
 * computed from the first image and box constraints only.
 */
package com.briletec.mememaker.compose.screen.draw

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.toRect
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.PaintingStyle
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp

import com.briletec.mememaker.compose.controls.ZoomState
import com.briletec.mememaker.compose.controls.zoomable
import com.briletec.mememaker.compose.screen.draw.drawdata.DrawData

/**
 * Implements a composable lambda with a BoxWithConstraintsScope receiver, so an instance can be
 * passed as the content of a BoxWithConstraints.
 */
class ImageWithDrawContent(
    private val state: DrawImageState,
    private val changeDrawData: ChangeDrawData
) : @Composable BoxWithConstraintsScope.() -> Unit {
    @Composable
    override fun invoke(scope: BoxWithConstraintsScope) {
        // With no image nothing is emitted, and none of the remembered state below is created.
        val image = state.image ?: return

        // Holds the last pressed event of the stroke in progress; null means no stroke is active,
        // and its position becomes the start of the next segment.
        var pointerEvent: PointerEvent? by remember { mutableStateOf(null) }
        var dragEvent: DrawData? by remember { mutableStateOf(null) }
        val density = LocalDensity.current.density

        // A new Paint is built whenever a key changes, so segments already in the list keep the
        // paint they were drawn with. The eraser combines a transparent colour with Clear, which
        // wipes whatever the stroke covers in the layer.
        val drawPaint = remember(state.isEraser, state.color, state.strokeWidth, state.draws) {
            Paint().apply {
                isAntiAlias = true
                color = if (state.isEraser) {
                    Color.Transparent
                } else {
                    state.color
                }
                strokeWidth = state.strokeWidth.dp.value
                style = PaintingStyle.Stroke
                blendMode = if (state.isEraser) {
                    BlendMode.Clear
                } else {
                    BlendMode.SrcOver
                }
                strokeCap = StrokeCap.Round
                strokeJoin = StrokeJoin.Round
            }
        }

        // Rebuilt from state.draws when that changes; as a state list, segments added during a
        // drag trigger a redraw.
        val draws: MutableList<DrawData> =
            remember(state.draws) { state.draws.toMutableStateList() }

        val nativePaint = remember { Paint() }

        val painter = remember { BitmapPainter(image) }
        // For example, a 1000x500 bitmap gives 0.5, and a 400x800 dp box gives 2.0 below, so 0.5 <
        // 2.0 picks FillWidth.
        val imageAspectRatio = remember { painter.intrinsicSize.height / painter.intrinsicSize.width }
        val boxAspectRatio = remember { scope.maxHeight / scope.maxWidth }
        val contentScale = remember {
            if (imageAspectRatio > boxAspectRatio) {
                ContentScale.FillHeight
            } else {
                ContentScale.FillWidth
            }
        }
        val drawSize = remember { getSize(scope.constraints, painter.intrinsicSize, density) }
        // drawSize is used as dp for the image size, so it is multiplied by density here to give
        // the pixel rectangle of the stroke layer; 300x200 at density 2 gives 0 to 600 by 0 to
        // 400.
        val canvasRect = remember {
            Size(
                drawSize.width * density,
                drawSize.height * density
            ).toRect()
        }
        val zoomState = remember { ZoomState() }
        // derivedStateOf lets the graphicsLayer block re-run only when the default-scale result
        // flips.
        val isScaleDefault by remember { derivedStateOf { zoomState.isScaleDefault() } }

        val coroutineScope = rememberCoroutineScope()

        Image(
            painter = painter,
            contentDescription = null,
            modifier = with(scope) {
                Modifier
                    .size(drawSize.width.dp, drawSize.height.dp)
                    .align(Alignment.Center)
            }
                .graphicsLayer(remember<GraphicsLayerScope.() -> Unit> { { clip = !isScaleDefault } })
                .zoomable(zoomState, coroutineScope)
                .pointerInput(drawPaint, state.drawState) {
                    awaitPointerEventScope {
                        while (true) {
                            val event = awaitPointerEvent()
                            // Events are still awaited but ignored, and not consumed, while
                            // drawing is off.
                            if (state.drawState != DrawState.EnableWithDrawing) continue
                            val change = event.changes.firstOrNull() ?: continue
                            // Read before pointerEvent is overwritten; null on the first press, so
                            // that segment has equal start and end and the round cap draws a dot.
                            val previous = pointerEvent?.changes?.firstOrNull()?.position
                            if (change.pressed) {
                                change.consume()
                                pointerEvent = event
                                val draw = DrawData(
                                    previous ?: change.position,
                                    change.position,
                                    true,
                                    drawPaint
                                )
                                dragEvent = draw
                                draws.add(draw)
                            } else if (pointerEvent != null) {
                                // The stroke is finished when the pointer is released
                                pointerEvent = null
                                dragEvent = null
                                // A copy of the list is handed over, so later local additions do
                                // not change what the callback received.
                                changeDrawData(draws.toList())
                            }
                        }
                    }
                }
                .graphicsLayer(compositingStrategy = CompositingStrategy.Offscreen)
                .drawWithContent {
                    drawContent()
                    drawIntoCanvas { canvas ->
                        // Strokes are drawn on their own layer so the eraser only clears strokes
                        canvas.saveLayer(canvasRect, nativePaint)
                        draws.forEach { draw ->
                            canvas.drawLine(draw.start, draw.end, draw.paint)
                        }
                        // Restoring composites the stroke layer, with erased areas removed, over
                        // the image drawn by drawContent.
                        canvas.restore()
                    }
                },
            contentScale = contentScale
        )
    }
}

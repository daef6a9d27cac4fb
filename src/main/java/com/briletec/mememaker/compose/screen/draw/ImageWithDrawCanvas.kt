/*
 * Shows the image to draw on with its strokes layered over it. The paint for new strokes is
 * rebuilt only when the colour, width or eraser mode change. Pointer input goes to
 * DrawGestureHandler and drawing goes to DrawLayerContent, and the two share the current pointer
 * event, the stroke in progress and a mutable copy of the draws.
 */
package com.briletec.mememaker.compose.screen.draw

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.toRect
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.PaintingStyle
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import com.briletec.mememaker.compose.controls.ZoomState
import com.briletec.mememaker.compose.screen.draw.drawdata.DrawData

/**
 * The current image with its draws on top; gestures on it draw through DrawGestureHandler.
 */
@Composable
fun ImageWithDraw(state: DrawImageState, changeDrawData: ChangeDrawData?) {
    // With no image, the function returns before any state is remembered, and nothing is drawn.
    val image = state.image ?: return
    val paint = remember(state.color, state.strokeWidth, state.isEraser) {
        Paint().apply {
            color = state.color
            strokeWidth = state.strokeWidth
            style = PaintingStyle.Stroke
            // Clear erases to transparent; the offscreen compositing strategy on the image keeps
            // that erasing inside its own layer instead of cutting through to whatever lies
            // beneath.
            blendMode = if (state.isEraser) BlendMode.Clear else BlendMode.SrcOver
            // Round caps and joins keep wide strokes smooth at their ends and corners.
            strokeCap = StrokeCap.Round
            strokeJoin = StrokeJoin.Round
        }
    }
    // Held as State and shared between the gesture handler and the draw lambda.
    val currentEvent = remember { mutableStateOf<PointerEvent?>(null) }
    val currentDrawData = remember { mutableStateOf<DrawData?>(null) }
    // A mutable copy that is rebuilt whenever the state's list changes; the state's own list is
    // never modified here.
    val draws = remember(state.draws) { state.draws.toMutableList() }
    // A separate paint for the layer, created once and reused on every draw.
    val layerPaint = remember { Paint() }
    // Remembered here only to be handed to DrawLayerContent, so it survives recompositions.
    val zoomState = remember { ZoomState() }
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        // The image keeps its own aspect ratio, so stroke positions are image-relative.
        Image(
            bitmap = image,
            contentDescription = null,
            contentScale = ContentScale.FillBounds,
            modifier = Modifier
                .aspectRatio(image.width.toFloat() / image.height)
                .pointerInput(state, changeDrawData, paint) {
                    // pointerInput restarts whenever state, changeDrawData or the paint change, so
                    // the handler always works with the current paint.
                    DrawGestureHandler(state, changeDrawData, paint, currentEvent, currentDrawData, draws)(this)
                }
                .graphicsLayer(compositingStrategy = CompositingStrategy.Offscreen)
                .drawWithContent {
                    // size.toRect() covers the image's drawn area, the same box that the pointer
                    // coordinates refer to.
                    DrawLayerContent(size.toRect(), layerPaint, currentEvent, state, currentDrawData, draws, zoomState)(this)
                }
        )
    }
}

/*
 * Shows a transient snackbar for a SnackBarStyleEvent that fades in, waits for the event's
 * duration, fades out and then reports its dismissal. Three float states drive it: showProgress
 * feeds alpha, dragOffset feeds the horizontal translation, and dismissProgress measures how far a
 * swipe has gone. A drag handler updates the offset, a separate release handler chooses between
 * dismissing and springing back, and an effect keyed on the event runs the timed cycle. Colours
 * fall back to the theme's snackbar colours when the event leaves them null.
 */
@file:JvmName("SnackbarKt")

package com.briletec.mememaker.compose.composable

import androidx.compose.animation.core.animate
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Snackbar
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import com.briletec.mememaker.compose.utils.LocalMemeColors
import kotlin.math.abs
import kotlin.math.max
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * onSnackbarDismiss is reached from four paths: the action button, a release past half the width,
 * the end of the timer and leaving composition. Without offsetY, a 96px navigation bar at density
 * 3 with the keyboard closed lifts the bar 32dp.
 */
@Composable
public fun SnackbarEx(
    event: SnackBarStyleEvent?,
    modifier: Modifier = Modifier,
    onSnackbarDismiss: () -> Unit,
    onAction: () -> Unit = {}
) {
    // A null event renders nothing, so none of the state or effects below are created.
    if (event == null) return
    // dragOffset is in pixels, because raw drag deltas are added to it and it feeds translationX
    // directly.
    var dragOffset by remember { mutableFloatStateOf(0f) }
    // showProgress runs from 0 to 1 and serves both as the alpha and as the gate that allows
    // swiping.
    var showProgress by remember { mutableFloatStateOf(0f) }
    // dismissProgress is a fraction of the bar's width, compared against 0.5 when the finger
    // lifts.
    var dismissProgress by remember { mutableFloatStateOf(0f) }
    // The gesture block runs in a restricted scope that can only await pointer events, so the
    // spring-back animation is launched in this composition scope instead.
    val coroutineScope = rememberCoroutineScope()
    // Without an explicit offset the snackbar is lifted above the navigation bar or the keyboard
    val bottomOffset = event.offsetY?.dp ?: (max(
        WindowInsets.navigationBars.getBottom(LocalDensity.current),
        WindowInsets.ime.getBottom(LocalDensity.current)
    ) / LocalDensity.current.density).dp
    // The fixed 12dp padding is applied before the upward translation, so the lift adds to that
    // margin.
    val swipeToDismissModifier = modifier
        .padding(12.dp)
        .graphicsLayer { translationY = -bottomOffset.toPx() }
        .pointerInput("Slide") {
            // Drags only count while the snackbar is at least partly shown, so a fully hidden or
            // fading-out bar cannot be swiped.
            detectHorizontalDragGestures { change, dragAmount ->
                if (showProgress > 0f) {
                    // Consuming marks the movement as handled for other pointer handlers; the
                    // release handler still sees it because it ignores consumption.
                    change.consume()
                    // The offset keeps its sign, so the bar follows the finger left or right,
                    // while progress takes the absolute value.
                    dragOffset += dragAmount
                    // Progress is the share of the bar's width dragged in either direction; 180px
                    // on a 360px-wide bar gives 0.5.
                    dismissProgress = abs(dragOffset) / size.width
                }
            }
        }
        .pointerInput("released") {
            // The block restarts after every gesture, so each lift of the finger is judged exactly
            // once.
            awaitEachGesture {
                // requireUnconsumed is false because the horizontal drag detector consumes the
                // same events, and the release must still be seen.
                awaitFirstDown(requireUnconsumed = false)
                // The result is ignored, so a cancelled gesture is treated like a release and also
                // either dismisses or springs back.
                waitForUpOrCancellation()
                // Releasing past half the width dismisses; anything less springs the bar back to
                // its resting position.
                if (dismissProgress > 0.5f) {
                    // The bar stays at its dragged offset here; a later event's effect sets
                    // dragOffset back to 0.
                    onSnackbarDismiss()
                } else {
                    // Progress drops to zero at once, while the offset returns over the course of
                    // the animation.
                    dismissProgress = 0f
                    coroutineScope.launch {
                        // The animation starts from the offset at release; a 100px drag glides
                        // back to 0, and every frame writes the new offset.
                        animate(dragOffset, 0f) { value, _ -> dragOffset = value }
                    }
                }
            }
        }
        .graphicsLayer {
            // Translation and alpha are set in the draw layer, so swiping and fading move the bar
            // without a new layout.
            translationX = dragOffset
            // Alpha follows the show animation, so the bar fades in and out instead of appearing
            // abruptly.
            alpha = showProgress
        }
    // A colour set on the event wins; a null colour falls back to the theme values from
    // LocalMemeColors.
    val containerColor = event.background ?: LocalMemeColors.current.snackBarBackgroundColor
    val contentColor = event.messageColor ?: LocalMemeColors.current.snackBarContentColor
    // The action slot stays empty when the event has no action text. A tap on the action calls
    // onAction first and onSnackbarDismiss after it.
    Snackbar(
        modifier = swipeToDismissModifier,
        action = {
            event.action?.let { actionText ->
                TextButton(onClick = {
                    onAction()
                    onSnackbarDismiss()
                }) {
                    Text(text = actionText)
                }
            }
        },
        containerColor = containerColor,
        contentColor = contentColor,
        content = { SnackbarMessageTextLambda(event)() }
    )
    // Keyed on the event, so a new event restarts the show, wait and hide cycle and clears any
    // leftover drag.
    LaunchedEffect(event) {
        dragOffset = 0f
        // Fading in from 0 also enables swiping as soon as showProgress rises above 0.
        animate(0f, 1f) { value, _ -> showProgress = value }
        // The bar stays fully visible for the event's duration before fading out.
        delay(event.duration.duration)
        // Fading out brings showProgress back to 0, which disables swiping before the dismissal is
        // reported.
        animate(1f, 0f) { value, _ -> showProgress = value }
        // If the event changes mid-cycle, this effect is cancelled and this call never happens for
        // the old event.
        onSnackbarDismiss()
    }
    // Leaving composition also reports a dismissal, so the caller's event is cleared even when the
    // timer never finished.
    DisposableEffect(Unit) {
        // Keyed on Unit, so a new event does not trigger onDispose; only leaving composition does.
        onDispose {
            onSnackbarDismiss()
        }
    }
}

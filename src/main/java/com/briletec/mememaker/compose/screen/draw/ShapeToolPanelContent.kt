/*
 * Slides the shape tool panel up from the bottom while it is expanded and back down when it
 * collapses, animating a shadow elevation between zero and a dimension resource at the same time.
 * A drawable, a Rect and a preview-visibility flag are created once and passed to
 * ShapeToolPanelAnimatedContent. ShapeToolPanelPreviewEffect runs again whenever the slider value
 * or the expanded flag changes.
 */
package com.briletec.mememaker.compose.screen.draw

import android.graphics.Rect
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.briletec.mememaker.R
import com.briletec.mememaker.compose.base.Identifiable
import com.briletec.mememaker.utils.materialShapeDrawable
import com.briletec.ui.utils.cColor
import com.briletec.ui.utils.cDimen
import com.google.android.material.shape.MaterialShapeDrawable

/**
 * The shape panel for the current ShapeToolPanelState: slides in while showToolPanelExpand is set.
 */
@Composable
fun ShapeToolPanel(
    state: ShapeToolPanelState,
    modifier: Modifier = Modifier,
    toolPanelSelectableItem: @Composable (Identifiable) -> Unit = {},
    applyClick: (() -> Unit)? = null
) {
    val context = LocalContext.current
    // Read once, and used both as the drawable's elevation and as the shadow animation's target.
    val elevation = remember { context.cDimen(R.dimen.elevation_drawable) }
    // The fallback guarantees a drawable even when materialShapeDrawable returns null.
    val drawable = remember {
        materialShapeDrawable(context.cColor(R.color.primary), elevation, 30.dp.value, 30.dp.value)
            ?: MaterialShapeDrawable()
    }
    // One Rect is reused across recompositions instead of being allocated each time.
    val rect = remember { Rect() }
    val shadowElevation = animateFloatAsState(
        targetValue = if (state.showToolPanelExpand) elevation else 0f,
        label = "shape tool panel"
    )
    val visiblePreviewSize = remember { mutableStateOf(false) }
    LaunchedEffect(state.sliderState.value, state.showToolPanelExpand) {
        ShapeToolPanelPreviewEffect(state, visiblePreviewSize)
    }
    // An initial offset equal to the panel's full height makes it rise from below its final
    // position; the exit mirrors this.
    AnimatedVisibility(
        visible = state.showToolPanelExpand,
        modifier = modifier,
        enter = slideInVertically(initialOffsetY = { it }),
        exit = slideOutVertically(targetOffsetY = { it })
    ) {
        // The returned lambda is invoked with the AnimatedVisibilityScope as its receiver.
        ShapeToolPanelAnimatedContent(
            visiblePreviewSize, state, rect, drawable, shadowElevation, toolPanelSelectableItem, applyClick
        )(this)
    }
}

/*
 * Renders a bottom tool panel: a horizontally scrolling bar of items with an optional apply
 * button, above which an expanded panel slides in while the state's showToolPanelExpand flag is
 * set. The two helpers above it lay out expanded content either as one full-width item or as a
 * scrolling row. Each leaves the drawing of items to the caller's composable. ToolPanel keeps
 * remembered drawables and rects for the two surfaces and animates their elevations in opposite
 * directions, so the shadow moves from the bar to the expanded panel as it opens.
 */
package com.briletec.mememaker.compose.composable

import android.graphics.Rect
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.briletec.mememaker.R
import com.briletec.mememaker.compose.base.Identifiable
import com.briletec.mememaker.compose.utils.LocalMemeColors
import com.briletec.mememaker.utils.materialShapeDrawable
import com.briletec.ui.utils.cColor
import com.briletec.ui.utils.cDimen

/**
 * Fills the width and hands the panel's single item to the caller's composable; the default lambda
 * draws nothing.
 */
@Composable
fun ExpandedBoxPanel(
    panel: ExpandedBoxPanel,
    function: @Composable (Identifiable) -> Unit = {}
) {
    Box(
        modifier = Modifier.fillMaxWidth()
    ) {
        function(panel.item)
    }
}

@Composable
fun ExpandedRowPanel(
    panel: ExpandedRowPanel,
    function: @Composable (Identifiable) -> Unit = {}
) {
    // Remembered so the scroll offset survives recomposition.
    val scrollState = rememberScrollState()

    Row(
        modifier = Modifier.horizontalScroll(scrollState)
    ) {
        // A 24dp inset comes before the first item only; no trailing spacer is added after the
        // last one.
        Spacer(modifier = Modifier.width(24.dp))
        panel.toolPanelSelectableItems.forEach {
            function(it)
        }
    }
}

@Composable
fun ToolPanel(
    state: ToolPanelState,
    modifier: Modifier = Modifier,
    toolContent: @Composable (Identifiable) -> Unit = {},
    onItemClick: ((ToolPanelItem) -> Unit)? = null,
    onApplyClick: (() -> Unit)? = null
) {
    val context = LocalContext.current
    // Read once and reused; it is also the peak value that both animated elevations move between.
    val elevation = remember { context.cDimen(R.dimen.elevation_drawable) }
    // Shadow drawables for the bottom bar and for the expanded panel above it
    val bottomDrawable =
        remember { materialShapeDrawable(context.cColor(R.color.primary), 0f) }
    val topDrawable =
        remember { materialShapeDrawable(context.cColor(R.color.primary), elevation, 16.dp.value, 16.dp.value) }
    // Remembered so the same Rect instance is handed to each draw cache across recompositions, one
    // per surface.
    val bottomRect = remember { Rect() }
    val topRect = remember { Rect() }

    // Example: with elevation E, opening animates this from E to 0 while the top one goes from 0
    // to E; closing reverses both, so at rest only one surface has elevation.
    val bottomShapeElevation = animateFloatAsState(
        targetValue = if (state.showToolPanelExpand) 0f else elevation,
        label = "material shape drawable"
    )
    val topShapeElevation = animateFloatAsState(
        targetValue = if (state.showToolPanelExpand) elevation else 0f,
        label = "material shape drawable"
    )

    Column(
        modifier = modifier
    ) {
        // Both offsets equal the panel's full height, so it slides up from just above the bar on
        // entry and back down on exit.
        AnimatedVisibility(
            visible = state.showToolPanelExpand,
            enter = slideInVertically(
                animationSpec = tween(),
                initialOffsetY = { it }),
            exit = slideOutVertically(
                animationSpec = tween(),
                targetOffsetY = { it },
            ),
        ) {
            // ToolPanelAnimatedContent returns a lambda, which is invoked here with this
            // AnimatedVisibility scope; it gets the top surface's rect, drawable and animated
            // elevation.
            ToolPanelAnimatedContent(topRect, topDrawable, topShapeElevation, state, toolContent)(this)
        }

        // Modifier order matters: the background and draw cache come before the bottom padding and
        // navigation bar inset, so they cover the whole bar including those insets.
        Row(
            modifier = Modifier
                .background(color = LocalMemeColors.current.controlPanelBackground)
                .fillMaxWidth()
                .drawWithCache(
                    onBuildDrawCache = RectDrawWithCache(bottomRect, bottomDrawable, bottomShapeElevation)
                )
                .padding(bottom = 8.dp)
                .navigationBarsPadding()
        ) {
            // weight(1f) gives the item row whatever width the apply button leaves, and the row
            // scrolls when the items overflow.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .horizontalScroll(rememberScrollState())
                    .weight(1f)
            ) {
                state.toolPanelItems.forEach {
                    // A 20dp spacer precedes every item, including the first; with no items the
                    // row stays empty.
                    Spacer(modifier = Modifier.width(20.dp))
                    ToolPanelItem(state = it, onClick = onItemClick)
                }
            }

            if (onApplyClick != null) {
                // The 8dp padding after clickable lies inside the touch target and enlarges it
                // beyond the icon, while the end padding before it does not;
                // remember(onApplyClick) keeps the click lambda stable until the callback changes.
                Image(
                    painterResource(R.drawable.ic_apply),
                    contentDescription = "apply",
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .padding(end = 8.dp)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = ripple(bounded = false, 30.dp),
                            onClick = remember(onApplyClick) { { onApplyClick() } }
                        )
                        .padding(8.dp)
                )
            }
        }
    }
}

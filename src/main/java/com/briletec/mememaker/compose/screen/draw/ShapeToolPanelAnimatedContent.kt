/*
 * Builds a drawing tool panel from dependencies fixed at construction and renders it as a
 * composable when the instance is invoked. From top to bottom it shows a preview that fades in and
 * out with visiblePreviewSize, then a top-rounded panel with the slider item and a scrollable
 * color row, then a bottom row with scrollable shapes and an optional apply button. Every slider,
 * color and shape item is drawn through the toolPanelSelectableItem callback. The panel's shadow
 * comes from the shared roundShapeDrawable and roundRect, which are resized and given the current
 * elevation whenever the draw cache is rebuilt.
 */
package com.briletec.mememaker.compose.screen.draw

import android.graphics.Rect
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.google.android.material.shape.MaterialShapeDrawable
import com.briletec.mememaker.R
import com.briletec.mememaker.compose.base.Identifiable
import com.briletec.mememaker.compose.utils.LocalMemeColors

/**
 * Holds the state and callbacks for one panel; roundRect and roundShapeDrawable are written to
 * during drawing, so each one should belong to a single panel.
 */
class ShapeToolPanelAnimatedContent(
    private val visiblePreviewSize: MutableState<Boolean>,
    private val state: ShapeToolPanelState,
    private val roundRect: Rect,
    private val roundShapeDrawable: MaterialShapeDrawable,
    private val shadowElevationRoundRect: State<Float>,
    private val toolPanelSelectableItem: @Composable (Identifiable) -> Unit,
    private val applyClick: (() -> Unit)?
) {

    /**
     * As an operator, invoke lets an instance be called like a composable function, for example
     * content(scope).
     */
    @Composable
    operator fun invoke(animatedVisibilityScope: AnimatedVisibilityScope) {
        Column(
            verticalArrangement = Arrangement.Top
        ) {
            // Reading visiblePreviewSize.value here makes this part recompose when the flag
            // changes, so the preview fades in or out.
            AnimatedVisibility(
                visible = visiblePreviewSize.value,
                modifier = Modifier
                    .align(Alignment.CenterHorizontally),
                enter = fadeIn(),
                exit = fadeOut()
            ) {
                PaintSizePreviewContent2(state)
            }

            Spacer(modifier = Modifier.height(8.dp))
            Column(
                verticalArrangement = Arrangement.Top
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        // draws the rounded panel's shadow behind its content
                        .drawWithCache {
                            // The cache block runs again when the size changes or when the state
                            // read inside it changes. Sizes in pixels are truncated to whole
                            // numbers, so a width of 1080.7 becomes 1080.
                            roundRect.set(0, 0, size.width.toInt(), size.height.toInt())
                            roundShapeDrawable.bounds = roundRect
                            // The elevation is read inside the cache block, so changing
                            // shadowElevationRoundRect rebuilds the cache and redraws the shadow.
                            roundShapeDrawable.elevation = shadowElevationRoundRect.value
                            // This modifier comes before clip, so the shadow is drawn outside the
                            // rounded clip and is not cut off at the corners.
                            onDrawBehind {
                                drawIntoCanvas { roundShapeDrawable.draw(it.nativeCanvas) }
                            }
                        }
                        .clip(RoundedCornerShape(topStart = 30.dp, topEnd = 30.dp))
                        .background(LocalMemeColors.current.controlPanelBackground)
                        .padding(top = 2.dp)
                        .padding(top = 8.dp)
                        .animateContentSize(),
                    verticalArrangement = Arrangement.Top
                ) {
                    // The full-width box gives the slider item the whole panel width.
                    Box(modifier = Modifier.fillMaxWidth()) {
                        toolPanelSelectableItem(state.sliderState)
                    }
                    Row(
                        modifier = Modifier.horizontalScroll(rememberScrollState()),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        // The 24dp inset sits inside the scrolled row, so it scrolls away together
                        // with the items.
                        Spacer(modifier = Modifier.width(24.dp))
                        state.colors.forEach {
                            toolPanelSelectableItem(it)
                        }
                    }
                }
                // This row sits outside the rounded, shadowed column, but it uses the same
                // background so the two look like one panel. The background is applied before the
                // padding, so it also covers the area reserved by navigationBarsPadding.
                Row(
                    modifier = Modifier
                        .background(LocalMemeColors.current.controlPanelBackground)
                        .fillMaxWidth()
                        .padding(bottom = 8.dp)
                        .navigationBarsPadding(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // weight(1f) gives the shapes row only the width left over after the apply
                    // button, so the button stays fixed at the end while the shapes scroll.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .horizontalScroll(rememberScrollState())
                            .weight(1f),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        Spacer(modifier = Modifier.width(24.dp))

                        state.shapes.forEach {
                            toolPanelSelectableItem(it)
                        }
                    }
                    // The apply button appears only when a callback was given; with null, the
                    // shapes row takes the full width.
                    if (applyClick != null) {
                        // Remembered so the same interaction source, and its ripple state, is kept
                        // across recompositions.
                        val source = remember { MutableInteractionSource() }

                        // The outer 8dp end padding is outside the click area, while the inner 8dp
                        // padding is inside it, which enlarges the touch target. The unbounded
                        // 30dp ripple can spread past the icon.
                        Image(
                            painter = painterResource(
                                id = R.drawable.ic_apply
                            ),
                            contentDescription = "apply",
                            modifier = Modifier
                                .align(Alignment.CenterVertically)
                                .padding(end = 8.dp)
                                .clickable(
                                    interactionSource = source,
                                    indication = ripple(bounded = false, radius = 30.dp),
                                    onClick = { applyClick() }
                                )
                                .padding(8.dp)
                        )
                    }
                }
            }
        }
    }
}

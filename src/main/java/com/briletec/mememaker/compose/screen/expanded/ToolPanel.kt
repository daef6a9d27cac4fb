/*
 * Draws a bottom-anchored tool panel: a bar with a palette toggle and an apply button, and above
 * it a content area that slides in while expanded. One remembered flag, isExpanded, drives
 * everything. It shows or hides ToolPanelContent and sets opposite elevation targets for two shape
 * drawables, so the shadow moves from the bar to the rounded content when the panel opens. Color
 * choices go out through selectColor, and the apply button calls needSave. The drawables and their
 * Rect buffers are remembered, so the draw caches reuse the same instances across recompositions.
 */
package com.briletec.mememaker.compose.screen.expanded

import android.graphics.Rect
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.ripple
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.briletec.mememaker.R
import com.briletec.mememaker.compose.composable.ColorItemState
import com.briletec.mememaker.compose.theme.TextStyles
import com.briletec.mememaker.compose.utils.LocalMemeColors
import com.briletec.mememaker.utils.materialShapeDrawable
import com.briletec.ui.utils.cColor
import com.briletec.ui.utils.cDimen

/**
 * Declared on BoxScope because it calls Modifier.align, so it can only be used inside a Box.
 */
@Composable
fun BoxScope.ToolPanel(state: ExpandScreenState, selectColor: (ColorItemState) -> Unit, needSave: () -> Unit) {

    // Starts false, so the panel first appears collapsed, with the bar carrying the shadow.
    var isExpanded by remember { mutableStateOf(value = false) }

    val context = LocalContext.current
    val elevation = remember { context.cDimen(R.dimen.elevation_drawable) }

    val flatDrawable = remember { materialShapeDrawable(context.cColor(R.color.primary), 0f) }
    val roundDrawable = remember { materialShapeDrawable(context.cColor(R.color.primary), elevation, 8f, 8f) }

    // Mutable Rect buffers handed to the draw logic with each drawable; remembering them keeps one
    // instance per drawable.
    val flatDrawableRect = remember { Rect() }
    val roundedDrawableRect = remember { Rect() }

    // The two animations have opposite targets. Going from collapsed to expanded, this one runs
    // from elevation to 0 while the next runs from 0 to elevation. The State objects themselves
    // are passed on, so drawing reads each frame's value.
    val flatDrawableElevation = animateFloatAsState(
        targetValue = if (isExpanded) 0f else elevation,
        label = "material shape drawable"
    )

    val roundDrawableElevation = animateFloatAsState(
        targetValue = if (isExpanded) elevation else 0f,
        label = "material shape drawable"
    )


    Column(
        modifier = Modifier.align(Alignment.BottomCenter),
        verticalArrangement = Arrangement.Top
    ) {

        // Created outside AnimatedVisibility, whose content leaves composition when hidden, so the
        // scroll position survives collapsing and reopening.
        val scrollState = rememberScrollState()
        // Both slide offsets equal the content's full height, so the content enters from one full
        // height below its place and exits back there.
        AnimatedVisibility(
            visible = isExpanded,
            enter = slideInVertically(
                animationSpec = tween(),
                initialOffsetY = { fullHeight -> fullHeight }),
            exit = slideOutVertically(
                animationSpec = tween(),
                targetOffsetY = { fullHeight -> fullHeight }
            )

        ) {
            // Builds ToolPanelContent from the rounded drawable, its Rect and its elevation
            // animation, then draws it by calling invoke.
            ToolPanelContent(
                roundedDrawableRect,
                roundDrawable,
                roundDrawableElevation,
                scrollState,
                state,
                selectColor
            ).run { invoke() }
        }

        // The background comes before navigationBarsPadding, so the colored bar extends under the
        // navigation bar while its children are inset above it.
        Box(
            modifier = Modifier
                .background(LocalMemeColors.current.controlPanelBackground)
                .fillMaxWidth()
                .drawWithCache(RectShapeCacheDraw(flatDrawableRect, flatDrawable, flatDrawableElevation))
                .navigationBarsPadding()
        ) {

            // Padding of 8dp start plus 4dp sits outside clickable, and 8dp sits inside it, so
            // only the inner area is the touch and ripple target. A tap flips isExpanded.
            Column(
                modifier = Modifier
                    .padding(start = 8.dp)
                    .padding(4.dp)
                    .clickable { isExpanded = isExpanded.not() }
                    .padding(8.dp),
                verticalArrangement = Arrangement.Top
            ) {
                Image(
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(4.dp),
                    painter = painterResource(id = R.drawable.ic_palette),
                    contentDescription = "palette"
                )
                Text(
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    text = stringResource(id = R.string.color),
                    style = TextStyles.inter,
                    color = LocalMemeColors.current.textColor,
                )
            }

            // Remembered so the ripple keeps its interaction state across recompositions; the
            // ripple is unbounded with a 30dp radius.
            val interactionSource = remember {
                MutableInteractionSource()
            }
            val indication = ripple(bounded = false, radius = 30.dp)

            Image(
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .padding(end = 8.dp)
                    .clickable(
                        interactionSource = interactionSource,
                        indication = indication
                    ) {
                        // Only requests a save; isExpanded is left unchanged.
                        needSave.invoke()
                    }
                    .padding(8.dp),
                painter = painterResource(id = R.drawable.ic_apply),
                contentDescription = "apply"
            )
        }
    }
}

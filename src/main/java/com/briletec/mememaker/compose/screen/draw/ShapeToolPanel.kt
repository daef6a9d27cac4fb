/*
 * Builds the drawing screen's shape tool panel. The panel slides in and out with
 * state.showToolPanelExpand. Inside, it cross-fades between the caller's content lambda and the
 * full panel of element, transform and color rows plus a slider. A MaterialShapeDrawable is
 * remembered once and painted behind the panel column, and its elevation is animated toward 0 or a
 * dimension resource as the panel opens or closes. Whether the preview shows is copied from
 * state.canDisplayPreviewContent only when the slider value changes. The three selectable rows
 * render their items through ShapeToolPanelSelectableItem, which picks a composable by each item's
 * runtime type.
 */
package com.briletec.mememaker.compose.screen.draw

import android.graphics.Rect
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.google.android.material.shape.MaterialShapeDrawable
import com.briletec.mememaker.R
import com.briletec.mememaker.compose.base.Identifiable
import com.briletec.mememaker.compose.composable.ColorItem
import com.briletec.mememaker.compose.composable.ColorItemState
import com.briletec.mememaker.compose.composable.SliderItem
import com.briletec.mememaker.compose.composable.SliderItemState
import com.briletec.mememaker.compose.composable.ToolPanelSelectableItem
import com.briletec.mememaker.compose.composable.ToolPanelSelectableState
import com.briletec.mememaker.compose.theme.MemeTheme
import com.briletec.mememaker.compose.theme.carnation
import com.briletec.mememaker.compose.theme.elephant
import com.briletec.mememaker.compose.theme.ripeLemon
import com.briletec.mememaker.compose.theme.teal
import com.briletec.mememaker.utils.materialShapeDrawable
import com.briletec.ui.utils.cColor
import com.briletec.ui.utils.cDimen

/**
 * When the preview branch is active, the content lambda receives a SliderItemState holding the
 * current slider value; otherwise the panel draws its own rows from the lists held in state.
 */
@Composable
fun ShapeToolPanel(
    state: ShapeToolPanelState,
    modifier: Modifier = Modifier,
    content: @Composable (Identifiable) -> Unit = {},
    onCancel: (() -> Unit)? = null
) {
    val context = LocalContext.current
    // Read once and kept across recompositions; the same value is both the drawable's starting
    // elevation and the animation target when the panel is expanded.
    val drawableElevation = remember { context.cDimen(R.dimen.elevation_drawable) }
    // With no keys, remember keeps one drawable for the panel's lifetime; its bounds and elevation
    // are changed at draw time instead of building a new drawable.
    val drawable: MaterialShapeDrawable = remember {
        materialShapeDrawable(
            context.cColor(R.color.primary),
            drawableElevation,
            16.dp,
            16.dp
        )
    }
    // Reused on every draw pass so drawBehind does not allocate a Rect each frame.
    val rect: Rect = remember { Rect() }
    // When showToolPanelExpand turns false the target becomes 0f, so the drawable's elevation
    // animates down while the panel slides out; turning true animates it back up to
    // drawableElevation.
    val elevationValue by animateFloatAsState(
        targetValue = if (!state.showToolPanelExpand) 0f else drawableElevation,
        label = "material shape drawable"
    )

    // Re-evaluated every time the slider value changes
    var showPreviewContent by remember { mutableStateOf(false) }
    // The key is only the slider value, so this runs on first composition and after each slider
    // change (for example 1f to 2f); a change to canDisplayPreviewContent alone does not rerun it.
    LaunchedEffect(key1 = state.sliderState.value) {
        showPreviewContent = state.canDisplayPreviewContent
    }

    // The offset lambdas return the full height, so the panel enters from and leaves to one panel
    // height below its resting position.
    AnimatedVisibility(
        visible = state.showToolPanelExpand,
        modifier = modifier,
        enter = slideInVertically(initialOffsetY = { it }, animationSpec = tween()),
        exit = slideOutVertically(targetOffsetY = { it }, animationSpec = tween()),
    ) {
        // The outgoing view fades out over 90 ms and the incoming one starts fading in at 90 ms,
        // taking 220 ms, so the new content is fully visible at 310 ms.
        AnimatedContent(
            targetState = showPreviewContent,
            transitionSpec = {
                (fadeIn(animationSpec = tween(220, delayMillis = 90)))
                    .togetherWith(fadeOut(animationSpec = tween(90)))
            }, label = "shape tool panel"
        ) { targetState ->
            if (targetState) {
                // A new SliderItemState is built from the current value on each recomposition of
                // this branch.
                content(SliderItemState(content = state.sliderState.value))
            } else {
                // Modifier order matters here: the rounded clip applies to the drawing that
                // follows, the white background is painted first, and drawBehind then paints the
                // drawable over that background but beneath the column's children.
                Column(
                    modifier = Modifier
                        .clip(RoundedCornerShape(16.dp))
                        .background(Color.White)
                        .drawBehind {
                            // The remembered drawable paints the panel shadow with the animated elevation
                            rect.set(0, 0, size.width.toInt(), size.height.toInt())
                            drawable.bounds = rect
                            // elevationValue is read inside the draw lambda, so each animation
                            // frame triggers a redraw of this layer and the drawable picks up the
                            // new elevation.
                            drawable.elevation = elevationValue
                            drawable.draw(drawContext.canvas.nativeCanvas)
                        },
                    verticalArrangement = Arrangement.spacedBy(
                        dimensionResource(id = R.dimen.height_color_picker), Alignment.CenterVertically)
                ) {
                    // The element row passes no onItemClick, unlike the transform row below.
                    ToolPanelSelectableItem(
                        state = state.elementsStates,
                        selectItemContent = { state, onSelectableClick ->
                            ShapeToolPanelSelectableItem(state, onSelectableClick)
                        }
                    )
                    Row(
                        modifier = Modifier
                            .fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceEvenly,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // This is the only row that forwards a click handler from state,
                        // onShapeTransformClick.
                        ToolPanelSelectableItem(
                            state = state.transformShapeStatesList,
                            onItemClick = state.onShapeTransformClick,
                            selectItemContent = { state, onSelectableClick ->
                                ShapeToolPanelSelectableItem(state, onSelectableClick)
                            }
                        )
                    }
                    ToolPanelSelectableItem(
                        state = state.colorStates,
                        selectItemContent = { state, onSelectableClick ->
                            ShapeToolPanelSelectableItem(state, onSelectableClick)
                        }
                    )
                    Row(Modifier.fillMaxWidth()) {
                        // The slider is rebuilt from the current slider value on every
                        // recomposition; this call passes no click callback.
                        SliderItem(SliderItemState(content = state.sliderState.value))
                    }
                }
            }
        }
    }
}

@Composable
@Preview
fun ShapeToolPanelPreview() {
    // Preview data only: one color is checked, and white gets a gray border so it stays visible
    // against a white background.
    val colorItems = mutableListOf(
        ColorItemState(title = "BLACK", content = Color.Black, isChecked = true),
        ColorItemState(title = "WHITE", content = Color.White, isChecked = false, borderColor = Color.Gray),
        ColorItemState(title = "Yellow_2", content = ripeLemon, isChecked = false),
        ColorItemState(title = "Red_2", content = carnation, isChecked = false),
        ColorItemState(title = "Teal", content = teal, isChecked = false),
        ColorItemState(title = "BLUE", content = elephant, isChecked = false)
    )

    val shapeStates = mutableListOf(
        ToolPanelSelectableState(R.drawable.ic_line, null, false),
        ToolPanelSelectableState(R.drawable.ic_rectangle, null, false),
        ToolPanelSelectableState(R.drawable.ic_circle, null, false),
        ToolPanelSelectableState(R.drawable.ic_arrow, null, false),
        ToolPanelSelectableState(R.drawable.ic_star_draw, null, false),
        ToolPanelSelectableState(R.drawable.ic_triangle, null, false)
    )

    // Remembered float that starts at 1; the slider state wrapping it is rebuilt on each
    // recomposition.
    var sliderValue by remember { mutableFloatStateOf(1F) }
    val sliderState = SliderItemState(content = sliderValue)

    MemeTheme(darkTheme = false) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            ToolPanelSelectableItem(
                state = shapeStates,
                selectItemContent = { state, onSelectableClick -> ShapeToolPanelSelectableItem(state, onSelectableClick) }
            )
            ToolPanelSelectableItem(
                state = colorItems,
                selectItemContent = { state, onSelectableClick -> ShapeToolPanelSelectableItem(state, onSelectableClick) }
            )
            Row {
                SliderItem(sliderState)
            }
        }
    }
}

@Composable
@Preview(
    backgroundColor = 0xFF000000,
    showBackground = true
)
fun ShapeToolPanelPreviewDark() {
    // Same color and shape data as the light preview, shown in the dark theme over a black
    // background.
    val colorItems = mutableListOf(
        ColorItemState(title = "BLACK", content = Color.Black, isChecked = true),
        ColorItemState(title = "WHITE", content = Color.White, isChecked = false, borderColor = Color.Gray),
        ColorItemState(title = "Yellow_2", content = ripeLemon, isChecked = false),
        ColorItemState(title = "Red_2", content = carnation, isChecked = false),
        ColorItemState(title = "Teal", content = teal, isChecked = false),
        ColorItemState(title = "BLUE", content = elephant, isChecked = false)
    )

    val drawCommands = mutableListOf(
        ToolPanelSelectableState(R.drawable.ic_line, null, false),
        ToolPanelSelectableState(R.drawable.ic_rectangle, null, false),
        ToolPanelSelectableState(R.drawable.ic_circle, null, false),
        ToolPanelSelectableState(R.drawable.ic_arrow, null, false),
        ToolPanelSelectableState(R.drawable.ic_star_draw, null, false),
        ToolPanelSelectableState(R.drawable.ic_triangle, null, false)
    )

    var sliderValue by remember { mutableFloatStateOf(1F) }
    val sliderState = SliderItemState(content = sliderValue)

    MemeTheme(darkTheme = true) {
        Column(
            modifier = Modifier.background(Color.Black),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            ToolPanelSelectableItem(
                state = drawCommands,
                selectItemContent = { state, onSelectableClick -> ShapeToolPanelSelectableItem(state, onSelectableClick) }
            )
            ToolPanelSelectableItem(
                state = colorItems,
                selectItemContent = { state, onSelectableClick -> ShapeToolPanelSelectableItem(state, onSelectableClick) }
            )

            // Unlike the light preview, the slider sits directly in the column without a Row.
            SliderItem(sliderState)
        }
    }
}

@Composable
fun ShapeToolPanelSelectableItem(item: Any, onSelectableClick: (Identifiable) -> Unit) {
    // Dispatch is by runtime type and the first matching branch wins; an item of any other type
    // renders nothing. Each selectable branch adds a 15 dp spacer after its item.
    when (item) {
        is ColorItemState -> {
            ColorItem(item, onSelectableClick)
            Spacer(modifier = Modifier.width(15.dp))
        }
        is ItemStrokeWidthState -> {
            ItemStrokeWidth(item, onSelectableClick = onSelectableClick)
            Spacer(modifier = Modifier.width(15.dp))
        }
        is ToolPanelSelectableState -> {
            ToolPanelSelectableItem(item, onSelectableClick = onSelectableClick)
            Spacer(modifier = Modifier.width(15.dp))
        }
        is SliderItemState -> {
            // Only the slider branch adds no trailing spacer.
            SliderItem(item, onSelectableClick)
        }
    }
}

/*
 * Composes a shape tool panel preview from the given shape, color and slider states. The panel is
 * always shown expanded, and its click and edit-mode callbacks do nothing.
 */
package com.briletec.mememaker.compose.screen.draw

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import com.briletec.mememaker.compose.composable.ColorItemState
import com.briletec.mememaker.compose.composable.SliderItemState
import com.briletec.mememaker.compose.composable.ToolPanelSelectableState

internal class ShapeToolPanelPreviewContent2(
    private val shapes: List<ToolPanelSelectableState>,
    private val colors: List<ColorItemState>,
    private val slider: SliderItemState
) {

    @Composable
    fun invoke() {
        val state = ShapeToolPanelState(
            shapes = shapes,
            colors = colors,
            sliderState = slider,
            showToolPanelExpand = true,
            paintSizePreviewState = PaintSizePreviewState(Color.Yellow, 25)
        )

        ShapeToolPanel(
            state = state,
            onSelectableClick = {},
            onEditMode = EmptyLambda.instance
        )
    }
}

/*
 * Describes the shape tool panel: its selectable shapes, color choices, slider, paint size
 * preview, and whether the panel is expanded.
 */
package com.briletec.mememaker.compose.screen.draw

import com.briletec.mememaker.compose.base.Identifiable
import com.briletec.mememaker.compose.composable.ColorItemState
import com.briletec.mememaker.compose.composable.SliderItemState
import com.briletec.mememaker.compose.composable.ToolPanelSelectableState

data class ShapeToolPanelState(
    val shapes: List<ToolPanelSelectableState>,
    val colors: List<ColorItemState>,
    val sliderState: SliderItemState,
    val showToolPanelExpand: Boolean = false,
    val paintSizePreviewState: PaintSizePreviewState
) : Identifiable {
    /**
     * The serial is the class's simple name, so it is the same for every instance whatever its
     * contents.
     */
    override val serial: String
        get() = ShapeToolPanelState::class.simpleName.toString()

}

/*
 * Renders ShapeToolPanel from the given shape, color and slider states plus fixed sample values,
 * and builds a fresh ShapeToolPanelState on every invocation.
 */
package com.briletec.mememaker.compose.screen.draw

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.briletec.mememaker.compose.composable.ColorItemState
import com.briletec.mememaker.compose.composable.SliderItemState
import com.briletec.mememaker.compose.composable.ToolPanelSelectableState

class ShapeToolPanelPreviewContent (
    private val shapes: List<ToolPanelSelectableState>,
    private val colors: List<ColorItemState>,
    private val slider: SliderItemState
){

    @Composable
    operator fun invoke() {
        // Fill is enabled and the size preview is fixed to cyan at size 12, whatever the
        // constructor inputs. No modifier is passed, so ShapeToolPanel's default applies.
        ShapeToolPanel(
            state = ShapeToolPanelState(
                shapes = shapes,
                colors = colors,
                slider = slider,
                enabledFill = true,
                size = PaintSizePreviewState(
                    color = Color.Cyan,
                    size = 12
                )
            ),
            toolPanelSelectableItem = {
                RoundCheckBoxComposable()
            },
            applyClick = {}
        )
    }
}

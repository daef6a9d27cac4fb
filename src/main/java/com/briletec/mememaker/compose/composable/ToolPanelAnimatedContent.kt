/*
 * Produces the animated content of the tool panel: a full-width column with rounded top corners
 * that stacks each expanded panel from the state. A cached draw block paints the shaped drawable
 * with its elevation shadow. Content size changes animate as panels come and go. The selectable
 * item composable is passed down to every row or box panel to render its entries.
 */
package com.briletec.mememaker.compose.composable

import android.graphics.Rect
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.unit.dp
import com.google.android.material.shape.MaterialShapeDrawable
import com.briletec.mememaker.compose.base.Identifiable
import com.briletec.mememaker.compose.utils.LocalMemeColors

/**
 * drawWithCache comes before clip in the modifier chain, so the shadow drawing is not cut by the
 * rounded corners; the two top paddings add up to 10 dp.
 */
fun ToolPanelAnimatedContent(
    roundRect: Rect,
    roundShapeDrawable: MaterialShapeDrawable?,
    shadowElevationRoundRect: State<Float>,
    state: ToolPanelState,
    toolPanelSelectableItem: @Composable (Identifiable) -> Unit
): @Composable AnimatedVisibilityScope.() -> Unit = {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .drawWithCache(
                RoundShapeDrawWithCache(
                    roundRect,
                    roundShapeDrawable,
                    shadowElevationRoundRect
                )
            )
            .clip(
                RoundedCornerShape(
                    topStart = 30.dp,
                    topEnd = 30.dp
                )
            )
            .background(LocalMemeColors.current.controlPanelBackground)
            .padding(
                top = 2.dp
            )
            .padding(
                top = 8.dp
            )
            .animateContentSize()
    ) {
        // Panels of any other type are skipped and produce no output.
        state.expandedPanels.forEach { expandedPanel ->
            if (expandedPanel is ExpandedRowPanel) {
                ExpandedRowPanel(expandedPanel, toolPanelSelectableItem)
            } else if (expandedPanel is ExpandedBoxPanel) {
                ExpandedBoxPanel(expandedPanel, toolPanelSelectableItem)
            }
        }
    }
}

/*
 * Lays out the drawing screen body inside the given scaffold padding: a full-size box with the
 * preview background holds the paintable image, a bottom-anchored column with an optional fading
 * size preview above the tool panel, and the shape tool panel. Every nested piece reads from the
 * one DrawScreenState, and the same selectable-item click handler feeds the item content of both
 * panels. The nullable callbacks are passed on unchanged.
 */
package com.briletec.mememaker.compose.screen.draw

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp

import com.briletec.mememaker.compose.base.Identifiable
import com.briletec.mememaker.compose.composable.ToolPanel
import com.briletec.mememaker.compose.composable.ToolPanelItem
import com.briletec.mememaker.compose.utils.LocalMemeColors

class DrawScreenContent2(
    private val state: DrawScreenState,
    private val changeDrawData: ChangeDrawData?,
    private val onSelectableClick: (Identifiable) -> Unit,
    private val toolPanelClick: ((ToolPanelItem) -> Unit)?,
    private val onApplyClick: (() -> Unit)?,
    private val visiblePreviewSize: Boolean,
) {
    @Composable
    operator fun invoke(it: PaddingValues) {
        // Density converts the navigation bar inset from pixels to dp for the image padding below.
        val density = LocalDensity.current
        Box(
            modifier = Modifier
                .padding(it)
                .fillMaxSize()
                .background(LocalMemeColors.current.previewBackground)
        ) {
            // Bottom padding keeps the image clear of the navigation bar plus 70 dp more; for
            // example, a 126 px inset at density 3.0 gives 126 / 3 + 70 = 112 dp.
            PaintOnImage(
                modifier = Modifier
                    .padding(bottom = (WindowInsets.navigationBars.getBottom(density) / density.density + 70).dp),
                state = state,
                data = changeDrawData
            )
            // Aligned to the bottom of the box, so the size preview sits just above the tool
            // panel, with an 8 dp spacer between them.
            Column(
                verticalArrangement = Arrangement.Top,
                modifier = Modifier
                    .align(Alignment.BottomCenter)
            ) {
                // The size preview fades in and out as visiblePreviewSize changes and stays
                // horizontally centered over the panel.
                AnimatedVisibility(
                    visible = visiblePreviewSize,
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    enter = fadeIn(),
                    exit = fadeOut()
                ) { with(AnimatedPaintSizePreview(state)) { invoke() } }
                Spacer(Modifier.height(8.dp))
                ToolPanel(
                    state = state.toolPanelState,
                    toolContent = { SelectableItemContent(onSelectableClick).invoke(it) },
                    onItemClick = toolPanelClick,
                    onApplyClick = onApplyClick
                )
            }
            // Declared after the column, so within the Box it is drawn on top of the main tool
            // panel at the same bottom position.
            ShapeToolPanel(
                state = state.shapeToolPanelState,
                modifier = Modifier
                    .align(Alignment.BottomCenter),
                toolPanelSelectableItem = { DrawToolPanelSelectableItemContent(onSelectableClick = onSelectableClick).invoke(it) },
                applyClick = onApplyClick
            )
        }
    }
}

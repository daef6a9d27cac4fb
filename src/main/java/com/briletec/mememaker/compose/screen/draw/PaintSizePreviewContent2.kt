/*
 * Renders PaintSizePreview from the shape panel state's paint size preview, within an
 * AnimatedVisibilityScope.
 */
package com.briletec.mememaker.compose.screen.draw

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable

@Composable
fun AnimatedVisibilityScope.PaintSizePreviewContent2(state: ShapeToolPanelState) =
    PaintSizePreview(state.paintSizePreviewState)

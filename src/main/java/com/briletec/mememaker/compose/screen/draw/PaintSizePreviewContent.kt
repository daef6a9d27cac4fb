/*
 * Passes the paint size preview state and modifier unchanged to PaintSizePreview.
 */
package com.briletec.mememaker.compose.screen.draw

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun PaintSizePreviewContent(
    state: PaintSizePreviewState,
    modifier: Modifier
) = PaintSizePreview(
    state = state,
    modifier = modifier
)

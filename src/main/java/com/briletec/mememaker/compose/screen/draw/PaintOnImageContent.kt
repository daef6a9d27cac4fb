/*
 * Renders painting on the image from the draw screen state, with changeDrawData passed as
 * PaintOnImage's data argument.
 */
package com.briletec.mememaker.compose.screen.draw

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun PaintOnImageContent(
    state: DrawScreenState,
    modifier: Modifier,
    changeDrawData: ChangeDrawData
) = PaintOnImage(
    state = state,
    modifier = modifier,
    data = changeDrawData
)

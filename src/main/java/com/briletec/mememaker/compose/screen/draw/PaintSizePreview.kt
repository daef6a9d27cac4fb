/*
 * Shows the current brush size as a white dot centred inside a 50.dp elephant-coloured circle.
 */
package com.briletec.mememaker.compose.screen.draw

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.briletec.mememaker.compose.theme.elephant

@Composable
fun PaintSizePreview(
    state: PaintSizePreviewState,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier
            .size(50.dp)
            .clip(CircleShape)
            .background(elephant)
            .padding((50.dp - state.radius.dp) / 2)
            .clip(CircleShape)
            .background(Color.White)
    )
}

/*
 * A composable function object used as a content slot that takes PaddingValues. It renders
 * ExpandedContent with the stored state and callbacks, and builds its modifier from the incoming
 * padding and the current meme colors.
 */
package com.briletec.mememaker.compose.screen.expanded

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.briletec.mememaker.compose.composable.ColorItemState
import com.briletec.mememaker.compose.utils.LocalMemeColors

internal class ExpandedContentLambda(
    private val state: ExpandScreenState,
    private val selectColor: (ColorItemState) -> Unit,
    private val savePicture: (Float, Float, Float, Float) -> Unit,
) : @Composable (PaddingValues) -> Unit {

    @Composable
    override fun invoke(paddingValues: PaddingValues) {
        // The background is applied before the padding, so the preview background color also fills
        // the padded area, not only the inner content.
        ExpandedContent(
            state = state,
            modifier = Modifier
                .background(LocalMemeColors.current.previewBackground)
                .padding(paddingValues),
            selectColor = selectColor,
            savePicture = savePicture,
        )
    }
}

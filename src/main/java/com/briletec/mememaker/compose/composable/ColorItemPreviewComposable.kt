/*
 * Invokable wrapper that renders ColorItemPreview from a composable context.
 */
package com.briletec.mememaker.compose.composable

import androidx.compose.runtime.Composable

class ColorItemPreviewComposable {
    @Composable
    operator fun invoke() {
        ColorItemPreview()
    }
}

/*
 * Invokable wrapper that renders SliderItemPreview from a composable context.
 */
package com.briletec.mememaker.compose.composable

import androidx.compose.runtime.Composable

class SliderItemPreviewComposable {
    @Composable
    operator fun invoke() {
        SliderItemPreview()
    }
}

/*
 * Shows the shared LoadingContent composable as an overlay, and its invoke takes an
 * AnimatedVisibilityScope so it fits an animated-content slot.
 */
package com.briletec.mememaker.compose.screen.crop

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import com.briletec.mememaker.compose.screen.LoadingContent

object CropLoadingOverlay {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        LoadingContent()
    }
}

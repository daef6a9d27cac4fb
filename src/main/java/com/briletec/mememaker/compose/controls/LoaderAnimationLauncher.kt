/*
 * Fades the painter in by animating its alpha from 0 to 1 with the painter's own animation spec.
 */
package com.briletec.mememaker.compose.controls

import androidx.compose.animation.core.animate
import androidx.compose.ui.platform.AndroidUiDispatcher
import kotlinx.coroutines.withContext

internal class LoaderAnimationLauncher(private val painter: LoaderPainter) {

    suspend fun launch() {
        // The Android UI dispatcher supplies the frame clock that animate needs.
        withContext(AndroidUiDispatcher.Main) {
            animate(
                initialValue = 0f,
                targetValue = 1f,
                animationSpec = painter.animSpec
            ) { value, _ ->
                painter.currentPainterAlpha = value
            }
        }
    }
}

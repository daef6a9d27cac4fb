/*
 * Adapts an optional insets callback into a function that also receives the running animations,
 * which it ignores.
 */
package com.briletec.ui.utils

import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsCompat

class AnimatedInsetsTransform(
    private val onInsetsChangedAnimated: ((WindowInsetsCompat) -> WindowInsetsCompat)?
) : (WindowInsetsCompat, List<WindowInsetsAnimationCompat>) -> WindowInsetsCompat {
    
    override fun invoke(
        insets: WindowInsetsCompat,
        runningAnimations: List<WindowInsetsAnimationCompat>
    ): WindowInsetsCompat {
        // With no callback, the insets pass through unchanged.
        return if (onInsetsChangedAnimated != null) {
            // If the callback yields null, the original insets are returned.
            onInsetsChangedAnimated.invoke(insets) ?: insets
        } else {
            insets
        }
    }
}

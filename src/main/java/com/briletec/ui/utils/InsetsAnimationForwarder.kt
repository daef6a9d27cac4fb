/*
 * Forwards insets from an animation step to the shared insets callback, tagging them with the
 * current value of the shared running flag, which other listeners set and clear.
 */
package com.briletec.ui.utils

import android.view.View
import androidx.core.view.WindowInsetsCompat
import kotlin.jvm.internal.Ref

class InsetsAnimationForwarder(
    private val onInsetsChanged: (insets: WindowInsetsCompat, isAnimationRunning: Boolean) -> WindowInsetsCompat,
    private val animateIsRunning: Ref.BooleanRef
) : (View, WindowInsetsCompat) -> WindowInsetsCompat {
    
    override fun invoke(view: View, animInsets: WindowInsetsCompat): WindowInsetsCompat {
        return onInsetsChanged(animInsets, animateIsRunning.element)
    }
}

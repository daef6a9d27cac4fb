/*
 * At the end of an insets animation, clears the shared running flag and asks the view to reapply
 * insets.
 */
package com.briletec.ui.utils

import android.view.View
import androidx.core.view.WindowInsetsAnimationCompat
import kotlin.jvm.internal.Ref

class InsetsAnimationEndListener(
    private val animateIsRunning: Ref.BooleanRef,
    private val view: View
) : (WindowInsetsAnimationCompat) -> Unit {
    
    override fun invoke(animation: WindowInsetsAnimationCompat) {
        // The flag is cleared before reapplying, so that pass sees no running animation.
        animateIsRunning.element = false
        view.requestApplyInsets()
    }
}

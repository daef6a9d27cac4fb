/*
 * Sets the shared running flag when called for an insets animation; another listener clears it
 * when the animation ends.
 */
package com.briletec.ui.utils

import androidx.core.view.WindowInsetsAnimationCompat
import kotlin.jvm.internal.Ref

class SelectFontNameRecomposer(
    private val animateIsRunning: Ref.BooleanRef
) : (WindowInsetsAnimationCompat) -> Unit {

    override fun invoke(it: WindowInsetsAnimationCompat) {
        animateIsRunning.element = true
    }
}

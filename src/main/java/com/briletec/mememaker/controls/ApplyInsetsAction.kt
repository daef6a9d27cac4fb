/*
 * Function object that passes new window insets to a ProgressView and returns them unchanged.
 */
package com.briletec.mememaker.controls

import androidx.core.view.WindowInsetsCompat

//Executed when apply insets for the view automatically
internal class ApplyInsetsAction(private val view: ProgressView) : (WindowInsetsCompat, Boolean) -> WindowInsetsCompat {
    override fun invoke(newInsets: WindowInsetsCompat, animating: Boolean): WindowInsetsCompat {
        // Insets arriving mid-animation are skipped.
        if (!animating)
            view.applyInsets(newInsets)
        return newInsets
    }
}

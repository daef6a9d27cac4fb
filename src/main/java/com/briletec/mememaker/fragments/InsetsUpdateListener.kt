/*
 * Inset callback with an animation flag that forwards insets to the toolbar fragment with the flag
 * false, only when no animation is running, and always returns the same insets.
 */
package com.briletec.mememaker.fragments

import androidx.core.view.WindowInsetsCompat

class InsetsUpdateListener(private val fragment: ToolbarFragment<*>) : (WindowInsetsCompat, Boolean) -> WindowInsetsCompat {
    override fun invoke(insets: WindowInsetsCompat, anim: Boolean): WindowInsetsCompat {
        if (!anim)
            fragment.updateInsets(insets, false)
        return insets
    }
}

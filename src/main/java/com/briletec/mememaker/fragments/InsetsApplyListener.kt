/*
 * Window insets callback that passes each inset change to the toolbar fragment with the flag set
 * to true, then returns the same insets.
 */
package com.briletec.mememaker.fragments

import androidx.core.view.WindowInsetsCompat

class InsetsApplyListener(private val fragment: ToolbarFragment<*>) : (WindowInsetsCompat) -> WindowInsetsCompat {
    override fun invoke(insets: WindowInsetsCompat): WindowInsetsCompat {
        fragment.updateInsets(insets, true)
        return insets
    }
}

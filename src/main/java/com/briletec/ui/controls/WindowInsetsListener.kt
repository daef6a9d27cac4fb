/*
 * Applies new insets to the progress view unless told to skip, and always returns the insets
 * unchanged.
 */
package com.briletec.ui.controls

import androidx.core.view.WindowInsetsCompat

internal class WindowInsetsListener(
    private val progressView: ProgressView
) : (WindowInsetsCompat, Boolean) -> WindowInsetsCompat {
    override fun invoke(newInsets: WindowInsetsCompat, skipApply: Boolean): WindowInsetsCompat {
        if (!skipApply) progressView.applyInsets(newInsets)
        return newInsets
    }
}

/*
 * Turns window insets into bottom padding on each call. The optional content view gets the value
 * navIme() yields, the root gets the IME bottom, and an optional callback may replace the returned
 * insets.
 */
package com.briletec.ui.utils

import android.view.View
import androidx.core.view.WindowInsetsCompat

fun interface AnimatedInsetsListener : (WindowInsetsCompat) -> WindowInsetsCompat {
    class AnimatedInsetsListenerImpl(
        private val content: View?,
        private val root: View,
        private val onInsetsChangedAnimated: ((WindowInsetsCompat) -> WindowInsetsCompat)?
    ) : AnimatedInsetsListener {
        override fun invoke(insets: WindowInsetsCompat): WindowInsetsCompat {
            content?.setPaddingBottomCompat(insets.navIme())
            root.setPaddingBottomCompat(insets.ime().bottom)
            // With no callback, the incoming insets pass through unchanged.
            return onInsetsChangedAnimated?.invoke(insets) ?: insets
        }
    }
}

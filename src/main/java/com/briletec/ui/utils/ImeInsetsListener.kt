/*
 * Applies insets to an optional collapser, an optional top bar, the content and the root. The
 * collapser and the top bar update on every call. An optional callback, given the animation flag,
 * may replace the returned insets.
 */
package com.briletec.ui.utils

import android.view.View
import androidx.core.view.WindowInsetsCompat

fun interface ImeInsetsListener : (WindowInsetsCompat, Boolean) -> WindowInsetsCompat {
    class ImeInsetsListenerImpl(
        private val collapser: AppBarImeCollapser?,
        private val topBar: View?,
        private val content: View?,
        private val root: View,
        private val onInsetsChanged: ((
            WindowInsetsCompat,
            isImeAnimationRunning: Boolean,
        ) -> WindowInsetsCompat)?
    ) : ImeInsetsListener {
        override fun invoke(
            insets: WindowInsetsCompat,
            isImeAnimationRunning: Boolean,
        ): WindowInsetsCompat {
            collapser?.onInsetsChanged(insets.ime().bottom)
            topBar?.setPaddingTopCompat(insets.statusBar().top)
            // The bottom paddings change only when no IME animation is running. During an
            // animation they keep their last values, and only the collapser and the top bar follow
            // the insets.
            if (!isImeAnimationRunning) {
                content?.setPaddingBottomCompat(insets.navIme())
                root.setPaddingBottomCompat(insets.ime().bottom)
            }
            return onInsetsChanged?.invoke(insets, isImeAnimationRunning) ?: insets
        }
    }
}

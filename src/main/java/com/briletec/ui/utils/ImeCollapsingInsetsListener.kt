/*
 * Applies insets to a screen with an optional collapsing app bar. The collapser gets the IME
 * height, the top bar gets status bar padding, the content gets navIme() as bottom padding, and
 * the root gets the full IME height.
 */
package com.briletec.ui.utils

import android.view.View
import androidx.core.view.WindowInsetsCompat

fun interface ImeCollapsingInsetsListener : (WindowInsetsCompat, Boolean) -> WindowInsetsCompat {
    class ImeCollapsingInsetsListenerImpl(
        private val collapser: AppBarImeCollapser?,
        private val topBar: View?,
        private val content: View?,
        private val root: View,
        private val onInsetsChanged: ((
            WindowInsetsCompat,
            isImeAnimationRunning: Boolean,
        ) -> WindowInsetsCompat)?
    ) : ImeCollapsingInsetsListener {
        override fun invoke(
            insets: WindowInsetsCompat,
            isImeAnimationRunning: Boolean,
        ): WindowInsetsCompat {
            collapser?.onInsetsChanged(insets.ime().bottom)

            topBar?.setPaddingTopCompat(insets.statusBar().top)
            content?.setPaddingBottomCompat(insets.navIme())

            // Unlike ImeInsetsListener, the bottom padding is set even while an IME animation
            // runs; isImeAnimationRunning only reaches the callback.
            root.setPaddingBottomCompat(insets.ime().bottom)
            return onInsetsChanged?.invoke(insets, isImeAnimationRunning) ?: insets
        }
    }
}

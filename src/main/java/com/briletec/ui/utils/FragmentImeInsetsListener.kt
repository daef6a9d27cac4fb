/*
 * Applies insets to a fragment's views. The optional collapser gets the IME height, the optional
 * top bar gets status bar padding, and the root gets bottom padding for the part of the keyboard
 * above the bottom navigation. An optional callback then receives the insets and the animation
 * flag and may replace the result.
 */
package com.briletec.ui.utils

import android.view.View
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment

fun interface FragmentImeInsetsListener : (WindowInsetsCompat, Boolean) -> WindowInsetsCompat {
    class FragmentImeInsetsListenerImpl(
        private val collapser: AppBarImeCollapser?,
        private val topBar: View?,
        private val root: View,
        private val fragment: Fragment,
        private val onInsetsChanged: ((
            WindowInsetsCompat,
            isImeAnimationRunning: Boolean,
        ) -> WindowInsetsCompat)?
    ) : FragmentImeInsetsListener {
        override fun invoke(
            insets: WindowInsetsCompat,
            isImeAnimationRunning: Boolean,
        ): WindowInsetsCompat {
            collapser?.onInsetsChanged(insets.ime().bottom)

            topBar?.setPaddingTopCompat(insets.statusBar().top)

            // Worked example: an IME of 300 with a navigation height of 56 pads 244. A hidden
            // keyboard gives -56, which is clamped to 0.
            root.setPaddingBottomCompat(
                (insets.ime().bottom - fragment.computeBottomNavigationHeight(root)).coerceAtLeast(0)
            )
            return onInsetsChanged?.invoke(insets, isImeAnimationRunning) ?: insets
        }
    }
}

/*
 * Animated-insets handler for a fragment. It pads the root by the IME height less the bottom
 * navigation height, feeds the IME height to an optional collapser, and returns the callback's
 * insets, or the input ones when there is no callback.
 */
package com.briletec.ui.utils

import android.view.View
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment

fun interface ImeAnimatedInsetsListener : (WindowInsetsCompat) -> WindowInsetsCompat {
    class ImeAnimatedInsetsListenerImpl(
        private val root: View,
        private val fragment: Fragment,
        private val collapser: AppBarImeCollapser?,
        private val onInsetsChangedAnimated: ((WindowInsetsCompat) -> WindowInsetsCompat)?,
    ) : ImeAnimatedInsetsListener {
        override fun invoke(
            insets: WindowInsetsCompat,
        ): WindowInsetsCompat {
            // Worked example: an IME of 56 with a navigation height of 56 gives 0; coerceAtLeast
            // stops smaller IME values from going negative.
            root.setPaddingBottomCompat(
                (insets.ime().bottom - fragment.computeBottomNavigationHeight(root)).coerceAtLeast(0)
            )
            collapser?.onInsetsChanged(insets.ime().bottom)
            return onInsetsChangedAnimated?.invoke(insets) ?: insets
        }
    }
}

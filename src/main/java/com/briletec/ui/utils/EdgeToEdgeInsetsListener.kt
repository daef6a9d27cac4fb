/*
 * Handles window insets for an edge-to-edge BottomSheetDialog. Each call optionally stores the
 * insets and reports a slide offset. It then colors the navigation bar, notifies an optional
 * observer, and returns the insets reduced by the status and navigation bar amounts that the sheet
 * does not set up itself.
 */
package com.briletec.ui.utils

import androidx.core.view.WindowInsetsCompat
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlin.jvm.internal.Ref

fun interface EdgeToEdgeInsetsListener :
        (WindowInsetsCompat, Boolean) -> WindowInsetsCompat {
    class EdgeToEdgeInsetsListenerImpl(
        private val onSlideInsets: ((WindowInsetsCompat, fitsWindowOffset: Float) -> Unit)?,
        private val lastInsets: Ref.ObjectRef<WindowInsetsCompat?>,
        private val dialog: BottomSheetDialog,
        private val letNavBarColor: Int,
        private val letGestureBarColor: Int,
        private val onInsetsChanged: ((WindowInsetsCompat) -> Unit)?,
        private val setupTopInset: Boolean,
        private val setupBottomInset: Boolean
    ) : EdgeToEdgeInsetsListener {
        override fun invoke(
            insets: WindowInsetsCompat,
            flag: Boolean,
        ): WindowInsetsCompat {
            if (onSlideInsets != null) {
                // Keeps the insets in the Ref so that a holder of the same Ref, such as
                // SlideOffsetInsetsListener, can replay them later. A null stateOffset() falls
                // back to 0f.
                lastInsets.element = insets
                val offset = dialog.behavior.stateOffset() ?: 0f
                onSlideInsets.invoke(insets, dialog.computeFitsWindowOffset(offset))
            }
            dialog.window?.updateNavigationBarColor(
                if (insets.hasTappableElement) {
                    letNavBarColor
                } else {
                    letGestureBarColor
                }
            )
            onInsetsChanged?.invoke(insets)
            // Worked example: with status bar 24, navigation bar 48, no IME and both setup flags
            // false, this is inset(0, 24, 0, 48). Setting setupTopInset makes the top 0.
            return insets.inset(
                0,
                if (setupTopInset) 0 else insets.statusBar().top,
                0,
                when {
                    setupBottomInset -> 0
                    // A showing keyboard already covers the navigation bar, so nothing is consumed
                    // at the bottom.
                    insets.ime().bottom > 0 -> 0
                    else -> insets.navigationBars().bottom
                }
            )
        }
    }
}

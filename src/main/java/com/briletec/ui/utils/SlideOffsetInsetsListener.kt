/*
 * When called with four ints, which it ignores, it re-sends the last insets held in the Ref to
 * onSlideInsets, together with a fits-window offset computed from the dialog.
 */
package com.briletec.ui.utils

import androidx.core.view.WindowInsetsCompat
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlin.jvm.internal.Ref

fun interface SlideOffsetInsetsListener : (Int, Int, Int, Int) -> Unit {
    class SlideOffsetInsetsListenerImpl(
        private val dialog: BottomSheetDialog,
        private val onSlideInsets: ((WindowInsetsCompat, fitsWindowOffset: Float) -> Unit),
        private val lastInsets: Ref.ObjectRef<WindowInsetsCompat?>,
        private val lastOffset: Ref.ObjectRef<Float>,
    ) : SlideOffsetInsetsListener {
        override fun invoke(p1: Int, p2: Int, p3: Int, p4: Int) {
            val offset = dialog.behavior.stateOffset() ?: 0f
            // No callback happens until some insets have been stored in lastInsets.
            val currentInsets = lastInsets.element ?: return
            // A stored lastOffset takes precedence. The sheet's state offset, or 0f, is used only
            // when lastOffset holds null.
            onSlideInsets(currentInsets, dialog.computeFitsWindowOffset(lastOffset.element ?: offset))
        }
    }
}

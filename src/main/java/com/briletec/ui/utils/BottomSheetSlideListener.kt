/*
 * Slide callback for a bottom sheet dialog: it records each slide offset in a shared reference,
 * then forwards the latest known insets with the dialog's computed bottom offset.
 */
package com.briletec.ui.utils

import android.view.View
import androidx.core.view.WindowInsetsCompat
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlin.jvm.internal.Ref

class BottomSheetSlideListener(
    private val lastOffset: Ref.ObjectRef<Float>,
    private val onSlideInsets: (insets: WindowInsetsCompat, bottomOffset: Float) -> Unit,
    private val lastInsets: Ref.ObjectRef<WindowInsetsCompat?>,
    private val dialog: BottomSheetDialog
) : (View, Float) -> Unit {
    
    override fun invoke(sheet: View, slideOffset: Float) {
        lastOffset.element = slideOffset
        // Returns before the callback while no insets are recorded; the offset above is still
        // stored first.
        onSlideInsets(lastInsets.element ?: return, dialog.computeFitsWindowOffset(slideOffset))
    }
}

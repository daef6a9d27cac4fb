/*
 * Lets a view be shifted vertically without losing the shift at its next layout. onViewLayout must
 * run after each layout of the view, and setTopAndBottomOffset can run at any time.
 */
package com.briletec.ui.utils

import android.view.View
import androidx.core.view.ViewCompat

/**
 * Keeps a vertical offset of a view over layout passes: the layout position is remembered in
 * onViewLayout and the offset is applied on top of it.
 */
class ViewOffsetHelper(private val view: View) {

    var layoutTop = 0
        private set

    var topAndBottomOffset = 0
        private set

    fun onViewLayout() {
        layoutTop = view.top
        applyOffsets()
    }

    /**
     * Returns whether the offset changed.
     */
    fun setTopAndBottomOffset(offset: Int): Boolean {
        if (topAndBottomOffset == offset) return false
        topAndBottomOffset = offset
        applyOffsets()
        return true
    }

    private fun applyOffsets() {
        // Moves by the difference between the wanted offset and the current one. With layoutTop
        // 100, top 110 and offset 30, the view moves by 20.
        ViewCompat.offsetTopAndBottom(view, topAndBottomOffset - (view.top - layoutTop))
    }
}

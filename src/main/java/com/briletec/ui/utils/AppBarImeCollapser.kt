/*
 * Collapses the app bar, animated, once the IME inset grows and the focused view would end below
 * the keyboard top; the remembered inset and flag allow one collapse until the inset shrinks.
 */
package com.briletec.ui.utils

import android.view.View
import com.google.android.material.appbar.AppBarLayout
import com.briletec.utils.asActivity

class AppBarImeCollapser(
    private val appbar: AppBarLayout,
    val root: View? = null
) {
    private var lastImeBottom: Int = 0
    private var collapsed: Boolean = false

    fun calculateOverlaps(imeBottom: Int, focused: View?): Boolean {
        // Without a root or a focused view, overlap is assumed, so only the inset rise decides.
        if (root == null || focused == null) return true
        val focusedBottom = focused.totalBottom()
        val inputFieldBottom = root.height - imeBottom
        return focusedBottom > inputFieldBottom
    }

    fun onInsetsChanged(imeBottom: Int) {
        val focused = root?.context?.asActivity()?.currentFocus

        if (calculateOverlaps(imeBottom, focused) && imeBottom > lastImeBottom && !collapsed) {
            appbar.setExpanded(false, true)
            collapsed = true
        } else if (imeBottom < lastImeBottom) {
            collapsed = false
        }
        lastImeBottom = imeBottom
    }
}

/*
 * Returns the first direct AppCompatTextView child of the collapsing toolbar's inner toolbar, or
 * null when there is no toolbar or no such child.
 */
package com.briletec.ui.controls

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.children

class ToolbarTextViewFinder(
    private val collapsingToolbar: CollapsingToolbarEx
) : () -> AppCompatTextView? {
    override fun invoke(): AppCompatTextView? {
        collapsingToolbar.toolbar?.children?.forEach {
            if (it is AppCompatTextView) return it
        }
        return null
    }
}

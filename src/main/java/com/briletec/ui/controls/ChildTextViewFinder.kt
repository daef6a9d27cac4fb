/*
 * Returns the first direct child of the collapsing toolbar that is an AppCompatTextView, or null
 * if there is none; deeper descendants are not searched.
 */
package com.briletec.ui.controls

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.children

class ChildTextViewFinder(
    private val collapsingToolbar: CollapsingToolbarEx
) : () -> AppCompatTextView? {
    override fun invoke(): AppCompatTextView? {
        collapsingToolbar.children.forEach {
            if (it is AppCompatTextView) return it
        }
        return null
    }
}

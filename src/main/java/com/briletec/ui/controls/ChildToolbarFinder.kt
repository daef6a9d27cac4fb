/*
 * Returns the first direct child of the collapsing toolbar that is a Toolbar, or null if there is
 * none.
 */
package com.briletec.ui.controls

import androidx.appcompat.widget.Toolbar
import androidx.core.view.children

class ChildToolbarFinder(
    private val collapsingToolbar: CollapsingToolbarEx
) : () -> Toolbar? {
    override fun invoke(): Toolbar? {
        collapsingToolbar.children.forEach {
            if (it is Toolbar) return it
        }
        return null
    }
}

/*
 * Callback that forwards a toolbar navigation click to the fragment's own navigation handler.
 */
package com.briletec.mememaker.fragments

import androidx.databinding.ViewDataBinding

class NavigationClickAction(private val fragment: ToolbarFragment<ViewDataBinding>) : () -> Unit {
    override fun invoke() {
        fragment.onNavigationClick()
    }
}

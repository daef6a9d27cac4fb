/*
 * Handles a click on one menu item by closing the menu with animation, then passing the item's id
 * to onItemClick.
 */
package com.briletec.mememaker.controls

import android.view.MenuItem
import android.view.View

class MenuItemClickListener(private val fabMenu: FabMenu, private val menuItem: MenuItem) : (View) -> Unit {
    override fun invoke(p1: View) {
        fabMenu.isOpen = false
        fabMenu.updateOpenState()
        fabMenu.onItemClick?.invoke(menuItem.itemId)
    }
}

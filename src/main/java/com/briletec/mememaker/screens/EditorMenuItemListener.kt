/*
 * Routes a selected menu item's id to the editor and returns its handled flag.
 */
package com.briletec.mememaker.screens

import android.view.MenuItem

class EditorMenuItemListener(private val activity: EditorActivity) : (MenuItem) -> Boolean {

    override fun invoke(it: MenuItem): Boolean = activity.setMenuItemSelect(it.itemId)
}

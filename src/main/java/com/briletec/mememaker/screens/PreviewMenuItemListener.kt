/*
 * Menu listener that passes the selected item's id to the preview activity and returns whatever
 * setMenuItemSelect reports.
 */
package com.briletec.mememaker.screens

import android.view.MenuItem

class PreviewMenuItemListener(private val activity: PreviewActivity) : (MenuItem) -> Boolean {
    override fun invoke(item: MenuItem): Boolean {
        return activity.setMenuItemSelect(item.itemId)
    }
}

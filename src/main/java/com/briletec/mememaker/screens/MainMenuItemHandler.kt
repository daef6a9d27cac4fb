/*
 * Maps toolbar menu item ids to main activity actions: switching the layout manager, searching and
 * opening settings.
 */
package com.briletec.mememaker.screens

import android.view.MenuItem
import com.briletec.mememaker.R

class MainMenuItemHandler(private val activity: MainActivity) : (MenuItem) -> Boolean {
    override fun invoke(menuItem: MenuItem): Boolean {
        // Any other id matches no branch and does nothing.
        when (menuItem.itemId) {
            R.id.action_view -> {
                activity.changeLayoutManager()
            }

            R.id.action_search -> {
                activity.searchClick()
            }

            R.id.action_settings -> {
                activity.openSettings()
            }

        }
        // Returns true for every item, unmatched ones included, so each selection counts as
        // consumed.
        return true
    }
}

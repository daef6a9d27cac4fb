/*
 * Updates menu items from last to first, pausing between them only when opening.
 */
package com.briletec.mememaker.controls

import kotlinx.coroutines.delay

//Executed to stagger items animation
internal suspend fun updateItemStates(menu: FabMenu, withAnim: Boolean) {
    for (item in menu.items.reversed()) {
        item.updateState(menu.isOpen, withAnim)
        if (menu.isOpen)
            // E.g. 4 items wait 50 ms each.
            delay((200 / menu.items.size).toLong())
    }
}

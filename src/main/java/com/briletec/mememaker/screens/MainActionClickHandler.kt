/*
 * Forwards an action id unchanged to the main activity's onActionClick.
 */
package com.briletec.mememaker.screens

class MainActionClickHandler(private val activity: MainActivity) : (Int) -> Unit {
    override fun invoke(actionId: Int) {
        activity.onActionClick(actionId)
    }
}

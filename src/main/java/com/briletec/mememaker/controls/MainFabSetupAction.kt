/*
 * Wires a resolved FloatingActionButton into the menu: stores it, wraps its icon and the menu's
 * close icon in a RotateTransformDrawable, sets the click action and syncs the open state.
 */
package com.briletec.mememaker.controls

import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.briletec.ui.utils.setOnSingleTap

//Executed after resolving main fab button
internal class MainFabSetupAction(private val menu: FabMenu) : (FloatingActionButton) -> Unit {
    override fun invoke(fab: FloatingActionButton) {
        menu.fab = fab
        menu.iconDrawable = RotateTransformDrawable(fab.drawable, menu.closeIcon)
        fab.setImageDrawable(menu.iconDrawable)
        menu.fab?.setOnSingleTap(400, MainFabClickAction(menu))
        menu.updateOpenState()
    }
}

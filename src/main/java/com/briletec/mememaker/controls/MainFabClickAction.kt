package com.briletec.mememaker.controls

import android.view.View

//Executed after clicking main fab button
internal class MainFabClickAction(private val menu: FabMenu) : (View) -> Unit {
    override fun invoke(view: View) {
        // Toggling and animating are left to the menu.
        menu.onMainFabClick()
    }
}

/*
 * Animation callback that makes the FAB menu invisible while it keeps its layout space.
 */
package com.briletec.mememaker.controls

import android.animation.Animator
import android.view.View

//Makes the menu invisible
internal class HideOnAnimationEnd(private val menu: FabMenu) : (Animator?) -> Unit {
    override fun invoke(it: Animator?) {
        menu.visibility = View.INVISIBLE
    }
}

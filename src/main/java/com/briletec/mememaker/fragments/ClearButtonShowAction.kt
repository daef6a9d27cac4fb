/*
 * Animator callback that brings the clear-text button back if a hide callback had set it to GONE,
 * so the show animation can be seen.
 */
package com.briletec.mememaker.fragments

import android.animation.Animator
import android.view.View

class ClearButtonShowAction(private val fragment: SearchFragment) : (Animator) -> Unit {
    override fun invoke(animation: Animator) {
        if (fragment.binding.btnClearText.visibility == View.GONE)
            fragment.binding.btnClearText.visibility = View.VISIBLE
    }
}

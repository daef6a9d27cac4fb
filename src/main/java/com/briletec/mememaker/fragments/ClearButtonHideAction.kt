/*
 * Animator callback that removes the clear-text button from layout once its scale has shrunk to
 * nearly zero.
 */
package com.briletec.mememaker.fragments

import android.animation.Animator
import android.view.View
import com.briletec.ui.utils.scale

class ClearButtonHideAction(private val fragment: SearchFragment) : (Animator) -> Unit {
    override fun invoke(animation: Animator) {
        // The 0.01 threshold counts a near-zero scale as fully shrunk, so a button that is still
        // partly scaled stays visible.
        if (fragment.binding.btnClearText.scale < 0.01f)
            fragment.binding.btnClearText.visibility = View.GONE
    }
}

/*
 * Applies a visibility change with no animation. It cancels any Animator stored under the
 * visible_animation tag, records the target under visible_animation_target, then sets visibility
 * and alpha to fully shown or hidden.
 */
package com.briletec.databinding

import android.animation.Animator
import android.view.View
import com.briletec.binding.R

class VisibilityAlphaSetter(private val view: View,
                            private val visible: Boolean)
    : ()->Unit
{
    override fun invoke()
    {
        (view.getTag(R.string.visible_animation) as? Animator)?.cancel()
        view.setTag(R.string.visible_animation_target, visible)
        view.visibility = if (visible) View.VISIBLE else View.INVISIBLE
        view.alpha = if (visible) 1f else 0f
    }
}

/*
 * Applies a visibility change instantly by scale. It cancels any Animator stored under the
 * visible_animation tag, records the target flag, then sets visibility and passes 1 or 0 to
 * setScale.
 */
package com.briletec.databinding

import android.animation.Animator
import android.view.View
import com.briletec.binding.R
import com.briletec.ui.utils.setScale

class VisibilityScaleSetter(private val view: View,
                            private val visible: Boolean)
    : ()->Unit
{
    override fun invoke()
    {
        (view.getTag(R.string.visible_animation) as? Animator)?.cancel()
        view.setTag(R.string.visible_animation_target, visible)
        view.visibility = if (visible) View.VISIBLE else View.INVISIBLE
        view.setScale(if (visible) 1f else 0f)
    }
}

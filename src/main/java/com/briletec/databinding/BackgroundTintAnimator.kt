/*
 * Produces a background-tint change for a view as a function object. When animation is off or the
 * view has no tint list, invoking it applies a single-color tint immediately and returns null.
 * Otherwise it returns an unstarted ValueAnimator whose update listener routes through the
 * companion helpers, blending the tint from the current default color to the target.
 */
package com.briletec.databinding

import android.animation.Animator
import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.res.ColorStateList
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator

class BackgroundTintAnimator(private val view: View,
                             private val enableAnim: Boolean,
                             private val color: Int,
                             private val duration: Long)
    : ()->Animator?
{
    override fun invoke(): Animator?
    {
        // Only defaultColor is read, so any state-specific colors of an existing list are not part
        // of the starting point.
        val startColor = view.backgroundTintList?.defaultColor
        // Without a current tint there is nothing to animate from
        if(!enableAnim || startColor == null)
        {
            view.backgroundTintList = ColorStateList.valueOf(color)
            view.invalidate()
            return null
        }

        val colorEvaluator = ArgbEvaluator()
        val animator = ValueAnimator.ofFloat(0f, 1f)
        animator.duration = duration
        animator.interpolator = AccelerateDecelerateInterpolator()
        animator.addUpdateListener { updateBackgroundTint(colorEvaluator, startColor, color, view, it) }

        return animator
    }

    companion object
    {
        private fun applyBackgroundTint(colorEvaluator: ArgbEvaluator, startColor: Int?, color: Int, view: View, it: ValueAnimator)
        {
            // startColor is typed Int? because evaluate takes Objects, and the listener built in
            // invoke always passes a non-null value.
            val newColor = colorEvaluator.evaluate(it.animatedValue as Float, startColor, color)
            view.backgroundTintList = ColorStateList.valueOf(newColor as Int)
            view.invalidate()
        }

        fun updateBackgroundTint(colorEvaluator: ArgbEvaluator, startColor: Int?, color: Int, view: View, it: ValueAnimator) { applyBackgroundTint(colorEvaluator, startColor, color, view, it)}
    }
}

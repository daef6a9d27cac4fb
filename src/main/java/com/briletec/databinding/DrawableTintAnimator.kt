/*
 * Produces a change of a TextView's compound-drawable tint, using the getDrawableTintCompat and
 * setDrawableTintCompat extensions for both reading and writing. When animation is disabled or no
 * tint is reported, invoking it applies the target tint at once and returns null. Otherwise it
 * returns an unstarted ValueAnimator, and each frame blends the previous default tint toward the
 * target through the companion helpers.
 */
package com.briletec.databinding

import android.animation.Animator
import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.res.ColorStateList
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.TextView
import com.briletec.ui.utils.getDrawableTintCompat
import com.briletec.ui.utils.setDrawableTintCompat

class DrawableTintAnimator(private val view: TextView,
                           private val enableAnim: Boolean,
                           private val color: Int,
                           private val duration: Long)
    : ()->Animator?
{
    override fun invoke(): Animator?
    {
        val startColor = view.getDrawableTintCompat()?.defaultColor
        // Without a current tint there is nothing to animate from
        if(!enableAnim || startColor == null)
        {
            view.setDrawableTintCompat(ColorStateList.valueOf(color))
            view.invalidate()
            return null
        }

        val colorEvaluator = ArgbEvaluator()
        val animator = ValueAnimator.ofFloat(0f, 1f)
        animator.duration = duration
        animator.interpolator = AccelerateDecelerateInterpolator()
        animator.addUpdateListener { updateDrawableTint(colorEvaluator, startColor, color, view, it) }

        return animator
    }

    companion object
    {
        private fun applyDrawableTint(colorEvaluator: ArgbEvaluator, startColor: Int?, color: Int, view: TextView, it: ValueAnimator)
        {
            val newColor = colorEvaluator.evaluate(it.animatedValue as Float, startColor, color)
            // Each frame allocates a fresh single-color ColorStateList, so state-specific tint
            // colors are replaced by the blended value for the rest of the animation.
            view.setDrawableTintCompat(ColorStateList.valueOf(newColor as Int))
            view.invalidate()
        }

        fun updateDrawableTint(colorEvaluator: ArgbEvaluator, startColor: Int?, color: Int, view: TextView, it: ValueAnimator) { applyDrawableTint(colorEvaluator, startColor, color, view, it)}
    }
}

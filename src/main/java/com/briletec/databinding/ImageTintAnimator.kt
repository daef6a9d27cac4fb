/*
 * Produces an image-tint change for an AppCompatImageView. When animation is off or no image tint
 * list is set, invoking it applies the target tint at once and returns null. Otherwise it returns
 * an unstarted ValueAnimator for the caller to start. Its frames pass through the companion
 * helpers, which blend the prior default tint toward the target and set the result as a
 * single-color tint list.
 */
package com.briletec.databinding

import android.animation.Animator
import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.res.ColorStateList
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.appcompat.widget.AppCompatImageView

class ImageTintAnimator(private val view: AppCompatImageView,
                        private val enableAnim: Boolean,
                        private val color: Int,
                        private val duration: Long)
    : ()->Animator?
{
    override fun invoke(): Animator?
    {
        // Only the default color of the existing list is used as the starting point, so
        // state-specific colors are dropped once the animation runs.
        val startColor = view.imageTintList?.defaultColor
        // Without a current tint there is nothing to animate from
        if(!enableAnim || startColor == null)
        {
            view.imageTintList = ColorStateList.valueOf(color)
            view.invalidate()
            return null
        }

        val colorEvaluator = ArgbEvaluator()
        val animator = ValueAnimator.ofFloat(0f, 1f)
        animator.duration = duration
        animator.interpolator = AccelerateDecelerateInterpolator()
        animator.addUpdateListener { updateImageTint(colorEvaluator, startColor, color, view, it) }

        return animator
    }

    companion object
    {
        private fun applyImageTint(colorEvaluator: ArgbEvaluator, startColor: Int?, color: Int, view: AppCompatImageView, it: ValueAnimator)
        {
            val newColor = colorEvaluator.evaluate(it.animatedValue as Float, startColor, color)
            view.imageTintList = ColorStateList.valueOf(newColor as Int)
            view.invalidate()
        }

        fun updateImageTint(colorEvaluator: ArgbEvaluator, startColor: Int?, color: Int, view: AppCompatImageView, it: ValueAnimator){ applyImageTint(colorEvaluator, startColor, color, view, it) }
    }
}

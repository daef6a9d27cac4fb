/*
 * Produces a CardView background-color change. With animation off, invoking it sets the card color
 * and returns null. Otherwise it returns an unstarted ValueAnimator that the caller must start.
 * The start color is read when invoke runs, not when the object is built, and each frame passes
 * through the companion helpers to set an interpolated card color.
 */
package com.briletec.databinding

import android.animation.Animator
import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.cardview.widget.CardView

class CardBackgroundAnimator(private val enableAnim: Boolean,
                             private val view: CardView,
                             private val color: Int,
                             private val duration: Long)
    : () -> Animator?
{
    override fun invoke(): Animator?
    {
        if(!enableAnim)
        {
            view.setCardBackgroundColor(color)
            return null
        }

        val colorEvaluator = ArgbEvaluator()
        // There is no null fallback here, unlike the tint animators, because cardBackgroundColor
        // is used as non-null and its default color is taken directly.
        val startColor = view.cardBackgroundColor.defaultColor
        val animator = ValueAnimator.ofFloat(0f, 1f)
        animator.duration = duration
        animator.interpolator = AccelerateDecelerateInterpolator()
        animator.addUpdateListener { updateCardColor(colorEvaluator, startColor, color, view, it) }

        return animator
    }

    companion object
    {
        private fun applyCardColor(colorEvaluator: ArgbEvaluator, startColor: Int, endColor: Int, view: CardView, it: ValueAnimator)
        {
            val newColor = colorEvaluator.evaluate(it.animatedValue as Float, startColor, endColor)
            view.setCardBackgroundColor(newColor as Int)
        }

        fun updateCardColor(colorEvaluator: ArgbEvaluator, startColor: Int, color: Int,  view: CardView, animation: ValueAnimator){ applyCardColor(colorEvaluator, startColor, color, view, animation) }
    }
}

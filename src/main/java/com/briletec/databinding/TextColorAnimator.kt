/*
 * Produces a text-color change for a TextView. With animation off, invoking it calls setTextColor
 * at once and returns null. Otherwise it returns an unstarted ValueAnimator whose frames go
 * through the companion helpers to set a color blended from the current default text color to the
 * target.
 */
package com.briletec.databinding

import android.animation.Animator
import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.TextView

class TextColorAnimator(private val enableAnim: Boolean,
                        private val textView: TextView,
                        private val color: Int,
                        private val duration: Long)
    : ()->Animator?
{
    override fun invoke(): Animator?
    {
        if(!enableAnim)
        {
            textView.setTextColor(color)
            return null
        }

        val colorEvaluator = ArgbEvaluator()
        // Unlike the tint animators, a null start color does not fall back to an immediate set; it
        // is passed on to ArgbEvaluator as it is.
        val startColor = textView.textColors?.defaultColor
        val animator = ValueAnimator.ofFloat(0f, 1f)
        animator.duration = duration
        animator.interpolator = AccelerateDecelerateInterpolator()
        animator.addUpdateListener { updateTextColor(colorEvaluator, startColor, color, textView, it)}

        return animator
    }

    companion object
    {
        private fun applyTextColor(colorEvaluator: ArgbEvaluator, startColor: Int?, color: Int, textView: TextView, it: ValueAnimator){
            val newColor = colorEvaluator.evaluate(it.animatedValue as Float, startColor, color)
            // Setting a single Int replaces any existing color state list with one color on every
            // frame.
            textView.setTextColor(newColor as Int)
        }

        fun updateTextColor(colorEvaluator: ArgbEvaluator, startColor: Int?, color: Int, view: TextView, animation: ValueAnimator){ applyTextColor(colorEvaluator, startColor, color, view, animation)}
    }
}

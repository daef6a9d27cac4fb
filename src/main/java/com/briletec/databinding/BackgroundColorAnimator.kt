/*
 * Builds a deferred background-color change for a view. Invoking it with animation off, or when
 * the background is not a ColorDrawable, sets the target color at once and returns null. Otherwise
 * it returns an unstarted ValueAnimator that blends from the drawable's current color to the
 * target, and nothing changes on the view until the caller starts it.
 */
package com.briletec.databinding

import android.animation.Animator
import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator

class BackgroundColorAnimator(private val enableAnim: Boolean,
                              private val view: View,
                              private val color: Int,
                              private val duration: Long)
    : ()->Animator?
{
    override fun invoke(): Animator?
    {
        if(!enableAnim)
        {
            view.background = ColorDrawable(color)
            return null
        }

        // Only a plain color background can be animated
        val colorDrawable = view.background as? ColorDrawable
        // A gradient, an image or a null background all land here and are replaced outright rather
        // than blended.
        if (colorDrawable == null)
        {
            view.background = ColorDrawable(color)
            return null
        }

        val colorEvaluator = ArgbEvaluator()
        val startColor = colorDrawable.color
        val animator = ValueAnimator.ofFloat(0f, 1f)
        animator.duration = duration
        animator.interpolator = AccelerateDecelerateInterpolator()
        animator.addUpdateListener {
            // The animator runs from 0 to 1, and ArgbEvaluator turns that fraction into a color: 0
            // gives startColor and 1 gives the target.
            val newColor = colorEvaluator.evaluate(it.animatedValue as Float, startColor, color)
            // The drawable captured when invoke ran is changed in place, so if the background is
            // swapped mid-animation the frames go to the old drawable.
            colorDrawable.color = newColor as Int
            view.invalidate()
        }
        return animator
    }
}

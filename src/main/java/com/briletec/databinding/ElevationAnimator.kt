/*
 * Produces an elevation change for a view through the getElevationCompat and setElevationCompat
 * extensions. With animation off, invoking it applies the end elevation at once and returns null.
 * Otherwise it returns an unstarted ValueAnimator that the caller must start.
 */
package com.briletec.databinding

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import com.briletec.ui.utils.getElevationCompat
import com.briletec.ui.utils.setElevationCompat

class ElevationAnimator(private val enableAnim: Boolean,
                        private val view: View,
                        private val endElevation: Float,
                        private val duration: Long)
    : () -> Animator?
{
    override fun invoke(): Animator?
    {
        if(!enableAnim)
        {
            view.setElevationCompat(endElevation)
            return null
        }

        // The animator interpolates the elevation values themselves, for example from 2f to 8f, so
        // animatedValue is written directly with no evaluator.
        val animator = ValueAnimator.ofFloat(view.getElevationCompat(), endElevation)
        animator.duration = duration
        animator.interpolator = AccelerateDecelerateInterpolator()
        animator.addUpdateListener { updateElevation(it, view) }

        return animator
    }

    companion object
    {
        private fun applyElevation(view: View, it: ValueAnimator){ view.setElevationCompat(it.animatedValue as Float) }
        fun updateElevation(animation: ValueAnimator, view: View) { applyElevation(view, animation) }
    }
}

/*
 * Builds a card elevation change that runs later. Invoke returns an unstarted animator from the
 * current cardElevation to endElevation, or, when animation is off, sets endElevation at once and
 * returns null.
 */
package com.briletec.databinding

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.cardview.widget.CardView

internal class CardElevationAnimation(private val letEnableAnim: Boolean, private val view: CardView, private val endElevation: Float,
                                      private val letDuration: Long) :
    () -> Animator? {
    companion object {

        @JvmStatic fun updateCardElevation(view: CardView, animation: ValueAnimator) {
            view.cardElevation = animation.animatedValue as Float
        }
    }

    operator override fun invoke(): Animator? {
        // Анимируем высоту тени
        return if (letEnableAnim) {
            // This animator runs over elevation values themselves rather than a 0..1 fraction, so
            // the listener writes animatedValue straight into cardElevation.
            ValueAnimator.ofFloat(view.cardElevation, endElevation).apply {
                addUpdateListener { animation -> updateCardElevation(view, animation) }
                duration = letDuration
                interpolator = AccelerateDecelerateInterpolator()
            }
        } else {
            view.cardElevation = endElevation
            null
        }
    }
}

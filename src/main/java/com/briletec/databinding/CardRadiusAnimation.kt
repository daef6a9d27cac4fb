/*
 * Builds a CardView corner radius change that runs later. Invoke returns an unstarted animator
 * from the current radius to endTotal, or, when animation is off, applies endTotal immediately and
 * returns null.
 */
package com.briletec.databinding

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.cardview.widget.CardView

internal class CardRadiusAnimation(private val letEnableAnim: Boolean, private val view: CardView, private val endTotal: Float, private val letDuration: Long) :
    () -> Animator? {

    companion object {

        @JvmStatic fun updateCardRadius(view: CardView, animation: ValueAnimator) {
            view.radius = animation.animatedValue as Float
        }
    }

    operator override fun invoke(): Animator? {
        // Анимируем закругление угла
        return if (letEnableAnim) {
            // The start value is the radius at invoke time, and each frame assigns the animated
            // value straight to radius.
            ValueAnimator.ofFloat(view.radius, endTotal).apply {
                addUpdateListener { animation -> updateCardRadius(view, animation) }
                duration = letDuration
                interpolator = AccelerateDecelerateInterpolator()
            }
        } else {
            view.radius = endTotal
            null
        }
    }
}

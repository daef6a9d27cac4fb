/*
 * Builds a background color change for an AsymmetricCardView that runs later. Invoking it either
 * returns an unstarted animator that blends from the card's current color to letColor, or, when
 * animation is off, sets letColor at once and returns null. The caller must start the animator.
 */
package com.briletec.databinding

import android.animation.Animator
import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.view.animation.AccelerateDecelerateInterpolator
import com.briletec.ui.controls.AsymmetricCardView

internal class CardBackgroundColorAnimation(private val letEnableAnim: Boolean, private val view: AsymmetricCardView, private val letColor: Int,
                                            private val letDuration: Long) :
    () -> Animator? {
    companion object {

        @JvmStatic fun updateCardBackgroundColor(initialColor: Int, endColor: Int, animation: ValueAnimator, evaluator: ArgbEvaluator, view: AsymmetricCardView) {
            // Turns the animator's 0..1 fraction into an ARGB int: fraction 0 gives initialColor
            // and 1 gives endColor.
            view.setCardBackgroundColor(evaluator.evaluate(animation.animatedValue as Float, initialColor, endColor) as Int)
        }
    }

    operator override fun invoke(): Animator? {
        // Постепенно изменяем цвет фона
        return if (letEnableAnim) {
            val evaluator = ArgbEvaluator()
            // The start color is read here, when invoke runs, not when the caller later starts the
            // animator.
            val cardBackgroundColor = view.getCardBackgroundColor()
            ValueAnimator.ofFloat(0f, 1f).apply {
                addUpdateListener { animation ->
                    updateCardBackgroundColor(cardBackgroundColor,
                        letColor,
                        animation,
                        evaluator,
                        view)
                }
                duration = letDuration
                interpolator = AccelerateDecelerateInterpolator()
            }
        } else {
            view.setCardBackgroundColor(letColor)
            null
        }
    }
}

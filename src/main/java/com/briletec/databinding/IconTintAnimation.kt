/*
 * Builds an icon tint change for a MaterialButton that runs later. Invoke returns an unstarted
 * animator that blends the tint's default color toward letColor, or sets letColor immediately and
 * returns null.
 */
package com.briletec.databinding

import android.animation.Animator
import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.res.ColorStateList
import android.view.animation.AccelerateDecelerateInterpolator
import com.google.android.material.button.MaterialButton

internal class IconTintAnimation(
    private val view: MaterialButton,
    private val letEnableAnim: Boolean,
    private val letColor: Int,
    private val letDuration: Long
) :
    () -> Animator? {

    operator override fun invoke(): Animator? {
        // Постепенно изменяем тон иконки
        val startColor = view.iconTint?.defaultColor
        // With no tint set there is no start color, so the target is applied at once even when
        // animation is enabled.
        return if (letEnableAnim && startColor != null) {
            val endColor = letColor
            ArgbEvaluator().let { evaluator ->
                ValueAnimator.ofFloat(0f, 1f).apply {
                    duration = letDuration
                    interpolator = AccelerateDecelerateInterpolator()

                    addUpdateListener {
                        val ratio = it.animatedValue as Float
                        val currentColor = evaluator.evaluate(ratio, startColor, endColor) as Int
                        view.iconTint = ColorStateList.valueOf(currentColor)
                    }
                }
            }
        } else {
            view.iconTint = ColorStateList.valueOf(letColor)
            null
        }
    }

}

/*
 * Builds a change of all four corner radii of an AsymmetricCardView that runs later. Invoke
 * returns an unstarted animator that moves each corner from its current radius to its own target.
 * With animation off, it sets the four targets directly and returns null.
 */
package com.briletec.databinding

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.animation.AccelerateDecelerateInterpolator
import com.briletec.ui.controls.AsymmetricCardView

internal class CardCornerAnimation(private val letEnableAnim: Boolean, private val view: AsymmetricCardView, private val endLeftTop: Float, private val endLeftBottom: Float,
                                   private val endRightTop: Float, private val endRightBottom: Float, private val letDuration: Long) :
    () -> Animator? {

    operator override fun invoke(): Animator? {
        // Анимируем закругления угла
        return if (letEnableAnim) {
            // Start radii are captured at invoke time, so the first frame overwrites any radius
            // changed between invoke and start.
            val leftTopStartCorner = view.getLeftTopRadius()
            val leftBottomStartCorner = view.getLeftBottomRadius()
            val rightTopStartCorner = view.getRightTopRadius()
            val rightbottomStartCorner = view.getRightBottomRadius()
            ValueAnimator.ofFloat(0f, 1f).apply {
                addUpdateListener {
                    it.animatedValue.let {
                        it as Float
                        // Each corner is a linear blend of its start and end: with start 8, end 24
                        // and fraction 0.25 this gives 0.75*8 + 0.25*24 = 12. The easing comes
                        // only from the interpolator, which reshapes the fraction before it
                        // arrives here.
                        view.setLeftTopRadius((1 - it) * leftTopStartCorner + it * endLeftTop)
                        view.setLeftBottomRadius((1 - it) * leftBottomStartCorner + it * endLeftBottom)
                        view.setRightTopRadius((1 - it) * rightTopStartCorner + it * endRightTop)
                        view.setRightBottomRadius((1 - it) * rightbottomStartCorner + it * endRightBottom)
                    }
                }
                duration = letDuration
                interpolator = AccelerateDecelerateInterpolator()
            }
        } else {
            view.setLeftTopRadius(endLeftTop)
            view.setLeftBottomRadius(endLeftBottom)
            view.setRightTopRadius(endRightTop)
            view.setRightBottomRadius(endRightBottom)
            null
        }
    }
}

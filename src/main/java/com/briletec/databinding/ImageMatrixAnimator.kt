/*
 * Produces an image-matrix change for an AppCompatImageView. With animation off, invoking it
 * assigns the end matrix at once and returns null. Otherwise it returns an unstarted ValueAnimator
 * whose frames interpolate from the start matrix to the end matrix with MatrixEvaluator.
 */
package com.briletec.databinding

import android.animation.Animator
import android.animation.ValueAnimator
import android.graphics.Matrix
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.appcompat.widget.AppCompatImageView
import com.google.android.material.animation.MatrixEvaluator

class ImageMatrixAnimator(private val enableAnim: Boolean,
                          private val view: AppCompatImageView,
                          private val endMatrix: Matrix,
                          private val duration: Long)
    : ()->Animator?
{
    override fun invoke(): Animator?
    {
        if(!enableAnim)
        {
            view.imageMatrix = endMatrix
            return null
        }

        val matrixEvaluator = MatrixEvaluator()
        // The current matrix is copied so that later changes to the view's matrix do not shift the
        // animation's starting point.
        val startMatrix: Matrix = Matrix(view.imageMatrix)
        val animator = ValueAnimator.ofFloat(0f, 1f)
        animator.duration = duration
        animator.interpolator = AccelerateDecelerateInterpolator()
        animator.addUpdateListener { view.imageMatrix = matrixEvaluator.evaluate(it.animatedValue as Float, startMatrix, endMatrix)}

        return animator
    }
}

/*
 * Builds a two-layer icon for switching between two drawables. The first layer turns from 0 to 90
 * degrees while fading out, and the second turns from -90 to 0 degrees while fading in. One
 * progress value from 0 to 1 drives both layers, and start animates it toward either end.
 */
package com.briletec.mememaker.controls

import android.animation.ValueAnimator
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.RotateDrawable
import android.view.animation.DecelerateInterpolator

class RotateTransformDrawable(from: Drawable, to: Drawable) : LayerDrawable(
    arrayOf(
        RotateDrawable().apply { drawable = from },
        RotateDrawable().apply { drawable = to })) {

    private val fromRotate: RotateDrawable
        get() = getDrawable(0) as RotateDrawable
    private val toRotate: RotateDrawable
        get() = getDrawable(1) as RotateDrawable

    // Cross-fades and rotates the two layers according to progress
    private fun updateState() {
        // The RotateDrawable level range 0..10000 maps onto its from..to degrees. For example,
        // progress 0.5 gives level 5000, so the first layer is at 45° and the second at -45°, each
        // with alpha 127.
        fromRotate.level = (progress * 10000).toInt()
        fromRotate.alpha = ((1 - progress) * 255).toInt()
        toRotate.level = (progress * 10000).toInt()
        toRotate.alpha = ((progress) * 255).toInt()
    }

    init {
        fromRotate.setFromDegrees(0f)
        fromRotate.setToDegrees(90f)
        toRotate.setFromDegrees(-90f)
        toRotate.setToDegrees(0f)

        // This applies progress 0, so only the first drawable shows, unrotated.
        updateState()
    }

    private var progress: Float = 0f
        set(value) {
            field = value
            updateState()
        }

    private var animator: ValueAnimator? = null

    fun start(forward: Boolean, duration: Long = 200L) {
        animator?.cancel()
        // Starting from the current progress lets a reversal in mid-animation continue smoothly
        // rather than jump.
        animator = ValueAnimator.ofFloat(progress, if (forward) 1f else 0f).apply {
            addUpdateListener {
                progress = it.animatedValue as Float
                // invalidateSelf asks the host view to redraw with the new layer state.
                invalidateSelf()
            }

            this.duration = duration
            interpolator = DecelerateInterpolator()
        }

        animator?.start()
    }
}

/*
 * Animates a pulse around center: start first grows currentRadius from its present value to
 * radius, then loops forever, swinging it out by extendRadius and back. Each start and repeat of
 * that loop launches a separate wave animator, whose widening, fading stroke is the only thing
 * draw paints, clipped to lie outside currentRadius. Radius and wave updates both rebuild the
 * radial gradient and request a redraw, while tuning changes only the scale applied around center
 * in draw.
 */
package com.briletec.ui.discovery

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.animation.ValueAnimator.ofFloat
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.RadialGradient
import android.graphics.Shader
import android.view.animation.AccelerateDecelerateInterpolator
import com.briletec.ui.utils.addCallbacks
import com.briletec.ui.utils.clipOutPathCompat
import com.briletec.utils.dp

internal class PulseCircle(
    private val center: PointF,
    private val radius: Float,
    private val invalidate: () -> Unit,
) {
    private var scale: Float = 1f

    var currentRadius = 0f
        private set

    private var waveRadius = 0f

    private val wavePaint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.STROKE
        color = Color.WHITE
    }

    /**
     * Because onWaveUpdate sets waveRadius to currentRadius plus half the wave value, this equals
     * the current wave value.
     */
    private val waveWidth
        get() = (waveRadius - currentRadius) * 2

    private val wavePath = Path()

    private var animatorSet: AnimatorSet? = null

    private fun calculateShader() {
        // The gradient reaches past the largest pulse plus the wave width, so the white end stays
        // outside the visible ring.
        val divisor = extendRadius + radius + waveWidth

        // A gradient radius of zero or less cannot be built, so the previous shader is kept.
        if (divisor <= 0f) return

        // The wave colour stop sits at 80% of the pulse radius, e.g. currentRadius 100 and divisor
        // 200 put it at 0.4, with transparency inside it.
        val radiusFraction = currentRadius / divisor

        wavePaint.shader = RadialGradient(
            center.x,
            center.y,
            divisor,
            intArrayOf(
                Color.TRANSPARENT,
                waveColor,
                Color.WHITE
            ),
            floatArrayOf(
                0f,
                radiusFraction * 0.8f,
                1f
            ),
            Shader.TileMode.CLAMP
        )
    }

    private fun createWaveAnimator(): ValueAnimator = ofFloat(0f, waveExtendRadius).apply {
        addUpdateListener(::onWaveUpdate)
        duration = 500
    }

    private fun onRadiusUpdate(anim: ValueAnimator) {
        currentRadius = anim.animatedValue as Float

        wavePath.reset()
        wavePath.addCircle(
            center.x,
            center.y,
            currentRadius,
            Path.Direction.CW
        )

        calculateShader()

        invalidate()
    }

    internal fun onWaveStart(anim: Animator?) {
        val animator = createWaveAnimator()
        val childAnimations = animatorSet?.childAnimations

        // Index 1 is the looping pulse animator, the second one passed to playSequentially, so the
        // wave waits 600 ms of its 1200 ms cycle.
        val otherAnimator = childAnimations?.get(1)
        val delay = otherAnimator?.duration ?: 0L

        // The wave starts halfway through the pulse
        animator.startDelay = delay / 2
        animator.start()
    }

    private fun onWaveUpdate(anim: ValueAnimator) {
        // For a wave value of 80, waveRadius is currentRadius + 40, waveWidth is 80 and the stroke
        // is 120, while the alpha falls linearly to 0 over the 500 ms run.
        waveRadius = currentRadius + ((anim.animatedValue as Float) / 2)

        wavePaint.alpha = ((1f - anim.animatedFraction) * 255).toInt()
        wavePaint.strokeWidth = waveWidth + ((anim.animatedValue as Float) / 2)

        calculateShader()

        invalidate()
    }

    fun draw(canvas: Canvas) {
        canvas.save()
        canvas.scale(scale, scale, center.x, center.y)
        // Clipping out the pulse circle keeps the thick stroke from painting over the area inside
        // currentRadius.
        canvas.clipOutPathCompat(wavePath)
        canvas.drawCircle(
            center.x,
            center.y,
            waveRadius,
            wavePaint
        )
        canvas.restore()
    }

    fun start() {
        animatorSet?.cancel()

        val radiusIncrease = ofFloat(currentRadius, radius).apply {
            addUpdateListener(::onRadiusUpdate)
            // The grow phase shortens in proportion to what is already grown, e.g. half of radius
            // gives 100 ms, and the floor of 0 covers a currentRadius already beyond radius.
            duration = (200 * (1f - currentRadius / radius)).toLong().coerceAtLeast(0L)
        }

        // radius, then extended, then back, so each 1200 ms cycle ends where the next starts; the
        // start and repeat callbacks fire once per cycle.
        val scale = ofFloat(
            radius,
            radius + extendRadius,
            radius
        ).apply {
            addUpdateListener(::onRadiusUpdate)
            duration = 1200L
            interpolator = AccelerateDecelerateInterpolator()
            repeatCount = ValueAnimator.INFINITE
            addCallbacks(onStart = ::onWaveStart, onRepeat = ::onWaveStart)
        }

        animatorSet = AnimatorSet()
            .apply {
                playSequentially(radiusIncrease, scale)
            }

        animatorSet?.start()
    }

    /**
     * The fraction is used directly as the canvas scale, so 0 hides the pulse and 1 draws it at
     * full size.
     */
    fun tuning(fraction: Float) {
        scale = fraction

        invalidate()
    }

    companion object {
        val extendRadius: Float get() = 5f.dp

        val waveExtendRadius: Float get() = 40f.dp

        /**
         * The largest reach of the pulse plus its wave, used by TextRenderer as the minimum gap
         * between the target and its text.
         */
        val totalExtraRadius: Float get() = extendRadius + waveExtendRadius

        private val waveColor = 0x90FFFFFF.toInt()
    }
}

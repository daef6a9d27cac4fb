/*
 * Composes two drawables into one animated drawable. A ValueAnimator moves fraction from 0 to 1
 * over duration, and each frame invalidates. draw paints both drawables for the current fraction.
 * drawScaled places each drawable in the bounds with a matrix following ImageView's scale types
 * and clips it to the bounds. doOnEnd runs only when the animation ends without being cancelled.
 * Alpha and colour filter go to both inner drawables. The animation begins only when start is
 * called.
 */
package com.briletec.ui.drawables

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.widget.ImageView.ScaleType

/**
 * Passes from one drawable to another over duration milliseconds, each drawn with its own scale
 * type inside the bounds: CROSS_FADE fades the old one out while the new one fades in, DST_IN keeps
 * the old one and lets the new one appear over it. doOnEnd runs once the transition is complete.
 */
class SmoothTransitionDrawable(
    private val from: Drawable,
    private val fromScaleType: ScaleType,
    private val to: Drawable,
    private val toScaleType: ScaleType,
    duration: Long,
    private val type: Type = Type.CROSS_FADE
) : Drawable(), Animatable {

    enum class Type { CROSS_FADE, DST_IN }

    var doOnEnd: (() -> Unit)? = null

    private var fraction = 0f
    /**
     * DST_IN keeps what is already in the layer where the mask paints, scaled by the mask's alpha.
     * A mask at alpha 128 leaves the new drawable at about half strength.
     */
    private val maskPaint = Paint().apply { xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN) }

    private val animator = ValueAnimator.ofFloat(0f, 1f).apply {
        this.duration = duration
        addUpdateListener {
            fraction = it.animatedValue as Float
            invalidateSelf()
        }
        addListener(object : AnimatorListenerAdapter() {
            // Set by a cancel so that the end callback that follows it is skipped, then reset so a
            // later run reports normally.
            private var canceled = false
            override fun onAnimationCancel(animation: Animator) {
                canceled = true
            }

            override fun onAnimationEnd(animation: Animator) {
                if (!canceled) doOnEnd?.invoke()
                canceled = false
            }
        })
    }

    override fun draw(canvas: Canvas) {
        when (type) {
            Type.CROSS_FADE -> {
                // The two alphas add up to about 255. For example, fraction 0.25 gives 191 for the
                // old drawable and 63 for the new one.
                drawScaled(canvas, from, fromScaleType, ((1 - fraction) * 255).toInt())
                drawScaled(canvas, to, toScaleType, (fraction * 255).toInt())
            }
            Type.DST_IN -> {
                drawScaled(canvas, from, fromScaleType, 255)
                // The new drawable goes into an offscreen layer, so the mask affects only it and
                // not the old drawable beneath.
                val layer = canvas.saveLayer(RectF(bounds), null)
                drawScaled(canvas, to, toScaleType, 255)
                maskPaint.alpha = (fraction * 255).toInt()
                // Restoring the layer composites the masked new drawable over the old one.
                canvas.drawRect(bounds, maskPaint)
                canvas.restoreToCount(layer)
            }
        }
    }

    private fun drawScaled(canvas: Canvas, drawable: Drawable, scaleType: ScaleType, alpha: Int) {
        // A drawable without an intrinsic size reports -1 and is stretched to fill the bounds.
        val w = drawable.intrinsicWidth
        val h = drawable.intrinsicHeight
        val save = canvas.save()
        // Clipping keeps a scaled-up drawable, such as one under CENTER_CROP, inside the bounds.
        canvas.clipRect(bounds)
        if (w <= 0 || h <= 0 || scaleType == ScaleType.FIT_XY) {
            drawable.setBounds(bounds)
        } else {
            drawable.setBounds(0, 0, w, h)
            // The drawable keeps its own size, and the matrix scales and places it.
            canvas.concat(matrix(w.toFloat(), h.toFloat(), scaleType))
        }
        drawable.alpha = alpha
        drawable.draw(canvas)
        // Restoring undoes both the clip and the matrix, so the next drawable starts from a clean
        // canvas.
        canvas.restoreToCount(save)
    }

    private fun matrix(w: Float, h: Float, scaleType: ScaleType) = Matrix().apply {
        val bw = bounds.width().toFloat()
        val bh = bounds.height().toFloat()
        // For 100×50 in 200×200: CENTER_CROP covers the bounds at scale 4, the FIT types fit the
        // whole at 2, CENTER keeps 1, and CENTER_INSIDE only ever shrinks.
        val scale = when (scaleType) {
            ScaleType.CENTER_CROP -> maxOf(bw / w, bh / h)
            ScaleType.CENTER -> 1f
            ScaleType.CENTER_INSIDE -> minOf(1f, bw / w, bh / h)
            else -> minOf(bw / w, bh / h)
        }
        setScale(scale, scale)
        // FIT_START and MATRIX pin to the top left, FIT_END to the bottom right, and the rest
        // centre. For 100×50 at scale 2 in 200×200, centring gives dx 0 and dy 50.
        val dx = when (scaleType) {
            ScaleType.FIT_START, ScaleType.MATRIX -> 0f
            ScaleType.FIT_END -> bw - w * scale
            else -> (bw - w * scale) / 2
        }
        val dy = when (scaleType) {
            ScaleType.FIT_START, ScaleType.MATRIX -> 0f
            ScaleType.FIT_END -> bh - h * scale
            else -> (bh - h * scale) / 2
        }
        // The offsets are relative to the bounds, so the bounds' own position is added after
        // scaling.
        postTranslate(bounds.left + dx, bounds.top + dy)
    }

    override fun start() {
        // Does nothing while started. After an end or a cancel, it plays again from 0.
        if (!animator.isStarted) animator.start()
    }

    override fun stop() {
        animator.cancel()
    }

    override fun isRunning() = animator.isRunning

    /**
     * The larger of the two, so either drawable fits when a host sizes to it. A side unknown in
     * both stays -1.
     */
    override fun getIntrinsicWidth() = maxOf(from.intrinsicWidth, to.intrinsicWidth)

    override fun getIntrinsicHeight() = maxOf(from.intrinsicHeight, to.intrinsicHeight)

    override fun setAlpha(alpha: Int) {
        from.alpha = alpha
        to.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        from.colorFilter = colorFilter
        to.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity() = PixelFormat.TRANSLUCENT
}

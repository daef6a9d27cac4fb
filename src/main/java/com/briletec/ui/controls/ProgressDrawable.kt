/*
 * Draws a ring indicator as a stroked arc centred in the bounds. While progress is null, a looping
 * ValueAnimator moves turn from 0 to 1 every 1333 ms and redraws on each frame. setProgress with a
 * value stops the animator and draws a fixed arc from the top. turns counts animator repeats and
 * selects the colour, so the colour changes once per cycle. Size and stroke are kept in pixels and
 * converted from dp with the density of the bound view or the system. invalidateSelf also
 * invalidates the bound view when no callback is set.
 */
package com.briletec.ui.controls

import android.animation.ValueAnimator
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.view.View
import android.view.animation.LinearInterpolator

/**
 * A ring progress indicator: a spinning arc while the progress is unknown, an arc of the given
 * part of the circle once setProgress is called. Colours take turns on each turn of the spinner.
 */
class ProgressDrawable(private var view: View? = null) : Drawable(), Animatable {

    /**
     * Read on each use: the bound view's resources if any, else the system's. Values already
     * converted are not recomputed when the view changes.
     */
    private val density get() = (view?.resources ?: Resources.getSystem()).displayMetrics.density

    /**
     * Stroke style draws only the ring line, and round caps give the arc rounded ends.
     */
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
    }

    /**
     * 3 dp by default, for example 9 px at density 3.
     */
    var strokeWidthPx: Int = (3 * density).toInt()
        set(value) {
            field = value
            invalidateSelf()
        }

    /**
     * 40 dp by default; draw shrinks the ring to fit smaller bounds.
     */
    var sizePx: Int = (40 * density).toInt()
        set(value) {
            field = value
            invalidateSelf()
        }

    /**
     * Never empty, since setColors ignores an empty argument; draw takes turns modulo its size.
     */
    var colors: List<Int> = listOf(0xFF2196F3.toInt())
        private set

    /**
     * Null means spinning; otherwise a fraction from 0 to 1.
     */
    private var progress: Float? = null
    /**
     * Position within the current spin cycle, from 0 to 1, written by the animator.
     */
    private var turn = 0f

    private val animator = ValueAnimator.ofFloat(0f, 1f).apply {
        // One cycle lasts 1333 ms and repeats forever with linear timing.
        duration = 1333L
        repeatCount = ValueAnimator.INFINITE
        interpolator = LinearInterpolator()
        addUpdateListener {
            turn = it.animatedValue as Float
            invalidateSelf()
        }
    }

    /**
     * Completed cycles. It only grows, so draw takes the colour index modulo the colour count.
     */
    private var turns = 0

    init {
        animator.addListener(object : android.animation.AnimatorListenerAdapter() {
            override fun onAnimationRepeat(animation: android.animation.Animator) {
                turns++
            }
        })
    }

    fun setSize(dp: Float) {
        sizePx = (dp * density).toInt()
    }

    fun setStrokeWidth(dp: Float) {
        strokeWidthPx = (dp * density).toInt()
    }

    fun setColors(vararg colors: Int) {
        // An empty call keeps the current colours.
        if (colors.isNotEmpty()) this.colors = colors.toList()
        invalidateSelf()
    }

    /**
     * A part of the circle from 0 to 1; null goes back to spinning.
     */
    fun setProgress(value: Float?) {
        // Out-of-range values are clamped: 1.4 draws a full ring and -0.2 draws nothing.
        progress = value?.coerceIn(0f, 1f)
        // A value stops the spinner. Null restarts it unless it is already started.
        if (value != null) animator.cancel() else if (!animator.isStarted) animator.start()
        invalidateSelf()
    }

    /**
     * Redraws in the given view, for hosts that are not its callback (a span of a TextView).
     */
    fun bind(view: View) {
        this.view = view
    }

    override fun invalidateSelf() {
        super.invalidateSelf()
        // Without a callback nothing else redraws the drawable, so the bound view is invalidated
        // instead.
        if (callback == null) view?.invalidate()
    }

    override fun draw(canvas: Canvas) {
        val half = strokeWidthPx / 2f
        // The ring takes the smallest of sizePx and the bounds' sides. For example, sizePx 120 in
        // 200×80 bounds gives 80. Empty bounds fall back to sizePx.
        val size = minOf(sizePx.toFloat(), bounds.width().toFloat(), bounds.height().toFloat()).takeIf { it > 0 } ?: sizePx.toFloat()
        val left = bounds.exactCenterX() - size / 2
        val top = bounds.exactCenterY() - size / 2
        // Inset by half the stroke so the stroke stays inside the square: a 9 px stroke in a 120
        // px square leaves an oval 111 px wide.
        val oval = RectF(left + half, top + half, left + size - half, top + size - half)
        paint.strokeWidth = strokeWidthPx.toFloat()
        // With three colours, cycles 0, 1 and 2 use each colour in turn, and cycle 3 uses the
        // first colour again.
        paint.color = colors[turns % colors.size]
        val determinate = progress
        if (determinate != null) {
            // Starts at -90 degrees, the top, and runs clockwise, so 0.25 draws a quarter ring.
            canvas.drawArc(oval, -90f, 360f * determinate, false, paint)
        } else {
            // The arc grows and shrinks once a turn while the whole ring rotates.
            val sweep = 20f + 250f * (if (turn < 0.5f) turn * 2 else (1 - turn) * 2)
            // turn 0 gives a 20 degree arc, 0.5 gives 270 and 1 gives 20 again. The start angle
            // makes two full turns per cycle: at turn 0.25 the arc starts at 90 degrees.
            canvas.drawArc(oval, 360f * turn * 2 - 90f, sweep, false, paint)
        }
    }

    override fun start() {
        // Goes back to spinning even after a determinate value was set.
        progress = null
        if (!animator.isStarted) animator.start()
    }

    override fun stop() {
        // turns is not reset, so a restart continues the colour sequence.
        animator.cancel()
    }

    override fun isRunning() = animator.isRunning

    /**
     * The same value in both directions, so hosts that use intrinsic size get a square.
     */
    override fun getIntrinsicWidth() = sizePx

    override fun getIntrinsicHeight() = sizePx

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
        invalidateSelf()
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity() = PixelFormat.TRANSLUCENT
}

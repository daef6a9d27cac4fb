/*
 * Draws a disc that grows from radius 0 at center to the full radius at outerCenter as a 0 to 1
 * fraction is applied through tuning, fading in its fill and optional shadow along the way. open
 * and collapse drive that fraction with a single ValueAnimator, cancelling and replacing any
 * running one; only collapse reports its end, through onCollapsed. Each fraction change rebuilds
 * the outer and inner paths through the currentRadius setter, passes the clamped fraction to
 * onFractionChanged and asks the host to invalidate. draw then paints the shadow, the disc and the
 * inner cut-out or fill.
 */
package com.briletec.ui.discovery

import android.animation.ValueAnimator
import android.animation.ValueAnimator.ofFloat
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.RadialGradient
import android.graphics.Shader
import android.os.Build.VERSION.SDK_INT
import android.os.Build.VERSION_CODES.P
import com.briletec.ui.utils.addCallbacks
import com.briletec.ui.utils.clipOutPathCompat
import com.briletec.utils.constrain
import com.briletec.utils.dp
import com.briletec.utils.interpolate
import kotlin.math.max

/**
 * alpha is the peak fill opacity on a 0 to 1 scale; a null innerCircleColor punches a hole at
 * center, while a non-null one paints a filled circle there instead.
 */
internal class OuterCircle(
    private val center: PointF,
    private val radius: Float,
    private val outerCenter: PointF,
    private val alpha: Float,
    private val drawShadow: Boolean,
    outerCircleColor: Int,
    private val innerCircleColor: Int?,
    private val onFractionChanged: (Float) -> Unit,
    internal val onCollapsed: () -> Unit,
    private val invalidate: () -> Unit,
) {
    val currentCenter = PointF()

    private val outerPath = Path()

    private val innerPath = Path()

    private var fraction: Float = 0f

    private var innerRadius: Float = 0f

    /**
     * Each assignment rebuilds both paths and, below API 28, the shadow gradient, so currentCenter
     * and innerRadius must already hold their new values when this is set.
     */
    var currentRadius: Float = 0f
        private set(value) {
            field = value
            updateRadiusData()
        }

    private val outerPaint = Paint().apply {
        isAntiAlias = true
        alpha = 0
        color = outerCircleColor
    }

    /**
     * Radius of the inner circle at full fraction; setting it rescales innerRadius by the current
     * fraction and rebuilds the paths immediately, without waiting for the next tuning call.
     */
    var cutRadius: Float = 0f
        set(value) {
            field = value
            innerRadius = fraction * field
            updateRadiusData()
        }

    private var animator: ValueAnimator? = null

    /**
     * Maps the 0 to 1 alpha onto a paint alpha, e.g. 0.5 gives 127.
     */
    private val alpha255: Int
        get() = (alpha * 255).toInt()

    private val shadowPaint = Paint().apply {
        isAntiAlias = true
        color = Color.BLACK
        alpha = 50
    }

    private val innerPaint = Paint().apply {
        isAntiAlias = true
        color = innerCircleColor ?: Color.WHITE
    }

    private fun updateRadiusData() {
        // Blur is used for the shadow on API 28+, older versions fake it with a gradient
        if (SDK_INT >= P) {
            shadowPaint.maskFilter = BlurMaskFilter(15f.dp.toFloat(), BlurMaskFilter.Blur.NORMAL)
        } else {
            // The gradient stays opaque up to the disc edge and fades across the extra band, e.g.
            // radius 100 and extra 45 give max 145 and a fade stop near 0.69; the floor of 1 keeps
            // the gradient radius positive when currentRadius is 0.
            val max = max(currentRadius + shadowExtra, 1f)
            shadowPaint.shader = RadialGradient(
                currentCenter.x,
                currentCenter.y,
                max,
                intArrayOf(Color.BLACK, Color.BLACK, Color.TRANSPARENT),
                floatArrayOf(0f, 1f - (shadowExtra / max), 1f),
                Shader.TileMode.CLAMP
            )
        }

        outerPath.reset()
        // The path is 1 px smaller than the drawn disc, so the shadow clipped outside it starts
        // just inside the disc's edge.
        outerPath.addCircle(currentCenter.x, currentCenter.y, currentRadius - 1, Path.Direction.CW)

        innerPath.reset()
        innerPath.addCircle(center.x, center.y, innerRadius, Path.Direction.CW)
    }

    fun collapse() {
        animator?.cancel()

        animator = ofFloat(fraction, 0f).apply {
            // Duration scales with the distance left to travel, e.g. fraction 0.5 gives 200 ms;
            // the floor of 1 ms keeps a zero-length run from happening at fraction 0.
            duration = max(1, (DISCOVERY_DURATION * fraction).toLong())
            addUpdateListener { tuning(it.animatedValue as Float) }
            addCallbacks(onEnd = { onCollapsed() })
        }
        animator?.start()
    }

    fun draw(c: Canvas) {
        val centerX = currentCenter.x
        val centerY = currentCenter.y

        // The clip-out is wrapped in save and restore so it limits only the shadow, leaving the
        // disc drawn below unclipped.
        if (drawShadow) {
            c.save()
            c.clipOutPathCompat(outerPath)
            c.drawCircle(
                centerX,
                centerY,
                currentRadius + shadowExtra,
                shadowPaint
            )
            c.restore()
        }

        c.save()
        // With no inner colour, the inner circle is clipped out so the content under the disc
        // shows through; otherwise the disc is drawn whole and the inner circle is painted on top.
        if (innerCircleColor == null) {
            c.clipOutPathCompat(innerPath)
        }
        c.drawCircle(centerX, centerY, currentRadius, outerPaint)
        if (innerCircleColor != null) {
            c.drawPath(innerPath, innerPaint)
        }
        c.restore()
    }

    val isRunning: Boolean get() = animator?.isRunning == true

    fun open() {
        animator?.cancel()

        animator = ofFloat(fraction, 1f).apply {
            duration = max(1, ((1f - fraction) * DISCOVERY_DURATION).toLong())
            addUpdateListener { tuning(it.animatedValue as Float) }
        }
        animator?.start()
    }

    /**
     * currentCenter and innerRadius are updated before currentRadius, because the currentRadius
     * setter is what rebuilds the paths from them; the alpha values and currentRadius use the raw
     * argument, while the center, inner radius and callback use the clamped value.
     */
    fun tuning(fraction: Float) {
        this.fraction = constrain(fraction, 0f, 1f)

        currentCenter.interpolate(
            center,
            outerCenter,
            this.fraction
        )

        innerPaint.alpha = (255 * fraction).toInt()
        innerRadius = this.fraction * cutRadius

        outerPaint.alpha = (alpha255 * fraction).toInt()
        shadowPaint.alpha = (shadowMaxAlpha * fraction).toInt()
        currentRadius = fraction * radius

        onFractionChanged(this.fraction)
        invalidate()
    }

    companion object {
        private const val DISCOVERY_DURATION = 400

        val shadowMaxAlpha: Int
            get() = if (SDK_INT >= P) {
                50
            } else {
                30
            }

        /**
         * On API 28+ the blur mask already spreads the shadow, so a thinner extra band and a
         * stronger alpha are used than with the gradient fallback.
         */
        val shadowExtra: Int
            get() = if (SDK_INT >= P) {
                5.dp
            } else {
                15.dp
            }
    }
}

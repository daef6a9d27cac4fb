/*
 * Lays out a block of text once at construction and places it beside a target rectangle: above the
 * target when there is room, otherwise below it, centered horizontally on center but shifted to
 * stay inside the screen margins. The resulting textRect is where draw translates the layout.
 * Drawing is clipped to a circle of clipRadius around outerCenter and faded by an alpha that
 * tuning sets from the square of the fraction, so the text reveals and fades in as the caller
 * grows the clip circle.
 */
package com.briletec.ui.discovery

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF
import android.graphics.text.LineBreakConfig
import android.os.Build
import android.text.Layout.Alignment
import android.text.StaticLayout
import android.text.TextDirectionHeuristic
import android.text.TextPaint
import android.text.TextUtils
import com.briletec.ui.utils.saveLayerAlphaCompat
import com.briletec.utils.dp
import kotlin.math.max
import kotlin.math.min

/**
 * targetMargin only feeds the vertical gap in init, where it competes with
 * PulseCircle.totalExtraRadius.
 */
internal class TextRenderer(
    val context: Context,
    val target: RectF,
    val text: CharSequence,
    targetMargin: Float,
    val center: PointF,
    align: Alignment,
    private val invalidate: () -> Unit,
) {
    /**
     * At most 400 dp, and narrower on small screens, e.g. a 1080 px width with a 120 px margin
     * gives 1080 - 240 = 840 px.
     */
    private val textWidth: Int
        get() {
            val padding = textMargin * 2
            val maxWidth = context.resources.displayMetrics.widthPixels
            return min(400.dp, (maxWidth - padding).toInt())
        }

    /**
     * Built during construction from the width at that moment, so a later change in display width
     * does not re-wrap the text.
     */
    private val textLayout = text.staticLayout(
        paint = TextPaint().apply {
            isAntiAlias = true
        },
        width = textWidth,
        align = align
    )

    private var alpha = 255

    private val clipPath = Path()

    val textRect = RectF()

    var outerCenter = PointF(target.centerX(), target.centerY())

    /**
     * The path is built from outerCenter as it is at the time of assignment; changing outerCenter
     * afterwards has no effect until clipRadius is set again.
     */
    var clipRadius: Float = 0f
        set(value) {
            field = value
            clipPath.reset()
            clipPath.addCircle(outerCenter.x, outerCenter.y, field, Path.Direction.CW)
        }

    init {
        // The gap from the target is the larger of the caller's margin and the pulse's full reach,
        // so the text never overlaps the pulse wave.
        val outerRadius = max(targetMargin, PulseCircle.totalExtraRadius)
        val textVerticalMargin = 25.dp

        // Put the text below the target when there is no room above it
        var top = when {
            // The 25 dp margin only enters this test, e.g. top 300, height 100, gap 135, margin 75
            // gives 310, so the text goes below the target.
            target.top < textLayout.height + outerRadius + textVerticalMargin -> {
                target.bottom + max(targetMargin, PulseCircle.totalExtraRadius)
            }

            else -> target.top - outerRadius - textLayout.height
        }

        val outerWidth = context.resources.displayMetrics.widthPixels

        // Keep the text inside the horizontal margins of the screen
        var left = center.x
        // The first line moves the text right when its left edge would cross the margin, the
        // second moves it left for the right edge, e.g. center 300, width 840, margin 120 shifts
        // it by 240 to 540.
        left += max(0f, textMargin - (center.x - textLayout.width / 2f))
        left -= max(0f, center.x + textLayout.width / 2f - (outerWidth - textMargin))

        textRect.set(
            left - textLayout.width / 2f,
            top,
            left + textLayout.width / 2f,
            top + textLayout.height
        )
    }

    fun draw(canvas: Canvas) {
        // Restoring to this count removes the alpha layer, the translation and the clip together.
        val save = canvas.save()
        canvas.clipPath(clipPath)
        canvas.translate(textRect.left, textRect.top)
        canvas.saveLayerAlphaCompat(alpha)
        textLayout.draw(canvas)
        canvas.restoreToCount(save)
    }

    fun tuning(fraction: Float) {
        // Squaring makes the text fade in late, e.g. fraction 0.5 gives an alpha of 63, not 127.
        alpha = (fraction * fraction * 255).toInt()
        invalidate()
    }

    companion object {
        private val textMargin: Float get() = 40f.dp

        /**
         * Wraps StaticLayout.Builder so callers name only the options they need; null options keep
         * the builder's own defaults.
         */
        private fun CharSequence.staticLayout(
            paint: TextPaint,
            width: Int,
            align: Alignment = Alignment.ALIGN_NORMAL,
            start: Int = 0,
            end: Int = length,
            spacingmult: Float = 1f,
            spacingadd: Float = 0f,
            includepad: Boolean = true,
            ellipsize: TextUtils.TruncateAt? = null,
            ellipsizedWidth: Int = Int.MAX_VALUE,
            breakStrategy: Int? = null,
            hyphenationFrequency: Int? = null,
            leftIndents: IntArray? = null,
            rightIndents: IntArray? = null,
            maxLines: Int? = null,
            textDir: TextDirectionHeuristic? = null,
            justificationMode: Int? = null,
            useLineSpacingFromFallbacks: Boolean? = null,
            lineBreakConfig: LineBreakConfig? = null,
        ): StaticLayout {
            // Options added in later API levels are applied only when the running version supports
            // them, and are silently ignored otherwise.
            val sdk = Build.VERSION.SDK_INT
            val source = this
            val builder = StaticLayout.Builder.obtain(source, start, end, paint, width)
            builder.setAlignment(align)
            // The builder takes the additive spacing first and the multiplier second, the reverse
            // of this function's parameter order.
            builder.setLineSpacing(spacingadd, spacingmult)
            builder.setIncludePad(includepad)
            builder.setEllipsize(ellipsize)
            builder.setEllipsizedWidth(ellipsizedWidth)
            if (breakStrategy != null) {
                builder.setBreakStrategy(breakStrategy)
            }
            if (hyphenationFrequency != null) {
                builder.setHyphenationFrequency(hyphenationFrequency)
            }
            builder.setIndents(leftIndents, rightIndents)
            if (maxLines != null) {
                builder.setMaxLines(maxLines)
            }
            if (textDir != null) {
                builder.setTextDirection(textDir)
            }
            if (sdk >= Build.VERSION_CODES.O && justificationMode != null) {
                builder.setJustificationMode(justificationMode)
            }
            if (sdk >= Build.VERSION_CODES.P && useLineSpacingFromFallbacks != null) {
                builder.setUseLineSpacingFromFallbacks(useLineSpacingFromFallbacks)
            }
            if (sdk >= Build.VERSION_CODES.TIRAMISU && lineBreakConfig != null) {
                builder.setLineBreakConfig(lineBreakConfig)
            }
            return builder.build()
        }
    }
}

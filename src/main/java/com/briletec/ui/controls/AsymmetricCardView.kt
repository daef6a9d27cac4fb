/*
 * Provides a ConstraintLayout that clips itself and its children to a card shape built from four
 * per-corner radii, drawn either as rounded corners or as straight diagonal cuts. The radii live
 * in an eight-entry x/y array, and each setter writes it and then calls updatePath. updatePath
 * rebuilds the path from the current size and refreshes the outline and the drawing. onLayout
 * rebuilds the path when the bounds change, because values set before layout see a zero size.
 * Drawing clips to the path, fills the card colour, draws the children and, when hasError is set,
 * strokes the path in the theme error colour.
 */
package com.briletec.ui.controls

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Outline
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import androidx.annotation.ColorInt
import androidx.appcompat.R
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.briletec.ui.utils.cAttrColor
import com.briletec.ui.utils.setPathCompat
import com.briletec.utils.Utils

class AsymmetricCardView : ConstraintLayout {
    companion object {
        public const val STYLE_SOFT = 0
        public const val STYLE_SHARP = 1
    }

    private val path: Path = Path()
    private val rect = RectF()
    /**
     * Pairs of x and y radii in Path.addRoundRect order: top-left, top-right, bottom-right,
     * bottom-left; each corner setter writes both entries of its pair.
     */
    private val radii: FloatArray = FloatArray(8) { 0f }

    private val cardPaint = Paint().apply {
        isAntiAlias = true
    }

    private val errorPaint = Paint().apply {
        isAntiAlias = true
        color = context.cAttrColor(R.attr.colorError)
        // Two density-independent pixels converted with the system display density.
        strokeWidth = getDp(2f)
        style = Paint.Style.STROKE
    }

    /**
     * Changing the style rebuilds the path, while the error flag below only needs a redraw.
     */
    var style = STYLE_SOFT
        set(value) {
            field = value
            updatePath()
        }
        get() = field

    var hasError = false
        set(value) {
            field = value
            invalidate()
        }
        get() = field

    /**
     * Keeps the defaults: no radius, soft style, Paint's default colour and no extra child.
     */
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        val t = context.obtainStyledAttributes(attrs, com.briletec.ui.R.styleable.AsymmetricCardView)

        setCardBackgroundColor(
            t.getColor(
                com.briletec.ui.R.styleable.AsymmetricCardView_cardBackgroundColor,
                context.cAttrColor(com.google.android.material.R.attr.colorSurface)
            )
        )

        // The total radius is applied first so the per-corner values below can override single
        // corners.
        setTotalRadius(t.getDimension(com.briletec.ui.R.styleable.AsymmetricCardView_totalRadius, 0f))

        // Negative values mean the corner radius is not set and the total radius applies
        t.getDimension(com.briletec.ui.R.styleable.AsymmetricCardView_leftTopRadius, -1f).let {
            if (it >= 0) {
                setLeftTopRadius(it)
            }
        }
        t.getDimension(com.briletec.ui.R.styleable.AsymmetricCardView_rightTopRadius, -1f).let {
            if (it >= 0) {
                setRightTopRadius(it)
            }
        }
        t.getDimension(com.briletec.ui.R.styleable.AsymmetricCardView_rightBottomRadius, -1f).let {
            if (it >= 0) {
                setRightBottomRadius(it)
            }
        }
        t.getDimension(com.briletec.ui.R.styleable.AsymmetricCardView_leftBottomRadius, -1f).let {
            if (it >= 0) {
                setLeftBottomRadius(it)
            }
        }

        hasError = t.getBoolean(com.briletec.ui.R.styleable.AsymmetricCardView_hasError, false)
        // Style is read last, so its setter builds the path once more with all radii in place.
        style = t.getInt(com.briletec.ui.R.styleable.AsymmetricCardView_vertexStyle, STYLE_SOFT)

        t.recycle()

        // Adds an empty 1x1 child centred by constraints to all four parent edges.
        addView(View(context),
            LayoutParams(1, 1).apply {
                leftToLeft = LayoutParams.PARENT_ID
                topToTop = LayoutParams.PARENT_ID
                rightToRight = LayoutParams.PARENT_ID
                bottomToBottom = LayoutParams.PARENT_ID
            }
        )
    }

    private fun color(resId: Int): Int = Utils.context.let {
        ContextCompat.getColor(it, resId)
    }

    /**
     * Uses the system density rather than this view's own context resources.
     */
    private fun getDp(dp: Float) = Resources.getSystem().displayMetrics.density * dp

    private fun updatePath() {
        path.reset()

        val w = width.toFloat()
        val h = height.toFloat()

        rect.set(0f, 0f, w, h)

        when (style) {
            STYLE_SOFT -> {
                path.addRoundRect(rect, radii, Path.Direction.CW)
            }
            // Each radius is the length cut from both edges at that corner; with width 100 and
            // top-right 10, the top edge runs to x 90 and then diagonally to (100, 10).
            STYLE_SHARP -> {
                path.apply {
                    moveTo(getLeftTopRadius(), 0f)
                    lineTo(rect.width() - getRightTopRadius(), 0f)
                    lineTo(rect.width(), getRightTopRadius())
                    lineTo(rect.width(), rect.height() - getRightBottomRadius())
                    lineTo(rect.width() - getRightBottomRadius(), rect.height())
                    lineTo(getLeftBottomRadius(), rect.height())
                    lineTo(0f, rect.height() - getLeftBottomRadius())
                    lineTo(0f, getLeftTopRadius())
                    close()
                }
            }
        }

        // Reassigning goes through setOutlineProvider, which invalidates the outline so a fresh
        // provider reads the new path.
        outlineProvider = outlineProvider
        invalidate()
    }

    /**
     * Fills the clipped path with the card colour before the children so they draw on top of it.
     */
    override fun dispatchDraw(canvas: Canvas) {
        canvas.save()
        canvas.clipPath(path)
        canvas.drawPath(path, cardPaint)

        super.dispatchDraw(canvas)

        canvas.restore()
        // Stroked after restore so it sits above the children, though the clip set in draw still
        // keeps only the half of the stroke inside the path.
        if (hasError) canvas.drawPath(path, errorPaint)
    }

    /**
     * Clips the whole draw pass, background and foreground included, to the card path.
     */
    override fun draw(canvas: Canvas) {
        canvas.save()
        canvas.clipPath(path)

        super.draw(canvas)

        canvas.restore()
    }

    fun getCardBackgroundColor() = cardPaint.color

    fun setCardBackgroundColor(@ColorInt value: Int) {
        cardPaint.color = value
        invalidate()
    }

    fun getLeftBottomRadius() = radii[6]


    fun getLeftTopRadius() = radii[0]

    /**
     * Returns a new provider on each call that reports the current path through setPathCompat.
     */
    override fun getOutlineProvider(): ViewOutlineProvider {
        return object : ViewOutlineProvider() {
            override fun getOutline(view: View?, outline: Outline?) {
                outline?.setPathCompat(path)
            }

        }
    }

    fun getRightBottomRadius() = radii[4]


    fun getRightTopRadius() = radii[2]

    fun getTotalRadius() = radii[0]

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Only a change of bounds needs a new path; other layout passes reuse the existing one.
        if (changed) {
            updatePath()
        }
    }

    fun setLeftBottomRadius(value: Float) {
        radii[7] = value
        radii[6] = value
        updatePath()
    }

    fun setLeftTopRadius(value: Float) {
        radii[0] = value
        radii[1] = value
        updatePath()
    }

    fun setRightBottomRadius(value: Float) {
        radii[4] = value
        radii[5] = value
        updatePath()
    }

    fun setRightTopRadius(value: Float) {
        radii[2] = value
        radii[3] = value
        updatePath()
    }

    /**
     * Writes all eight entries, so every corner gets the same radius.
     */
    fun setTotalRadius(value: Float) {
        radii.fill(value)
        updatePath()
    }

}

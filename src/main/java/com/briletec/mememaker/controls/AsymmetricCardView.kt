/*
 * Draws a ConstraintLayout whose background, children and outline are cut to a rounded rectangle
 * with its own radius on each corner, and strokes a border when hasError is set. Radii from XML or
 * the setters go into one eight-value array; onLayout turns that array and the view size into a
 * Path, which the drawing overrides and the outline provider all read. The Path stays empty until
 * the first layout that changes the bounds.
 */
package com.briletec.mememaker.controls

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Outline
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.resources.TextAppearanceConfig
import com.briletec.mememaker.R
import java.util.Arrays

class AsymmetricCardView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {
    private val path = Path()
    private val bounds = RectF()
    // Corner radius pairs in the order left-top, right-top, right-bottom, left-bottom
    private val radii = floatArrayOf(0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f)
    private val backgroundPaint = Paint().apply {
        isAntiAlias = true
    }
    var cardBackgroundColor = backgroundPaint.color
        set(value) {
            field = value
            backgroundPaint.color = value
            invalidate()
        }
    private val borderPaint = Paint().apply {
        isAntiAlias = true
        color = if (isInEditMode) Color.RED else TextAppearanceConfig.D(R.color.red)
        // The width is 2 divided by the system display density, so a density of 2 gives a 1 px
        // stroke and a density of 3 gives about 0.67 px.
        strokeWidth = 2f / Resources.getSystem().displayMetrics.density
        style = Paint.Style.STROKE
    }
    var hasError = false
        set(value) {
            field = value
            invalidate()
        }

    /**
     * Each corner setter writes the same value to both numbers of its pair.
     */
    var leftTopRadius: Float
        get() = radii[0]
        set(value) {
            radii[0] = value
            radii[1] = value
            invalidate()
        }

    var leftBottomRadius: Float
        get() = radii[6]
        set(value) {
            radii[6] = value
            radii[7] = value
            invalidate()
        }

    var rightTopRadius: Float
        get() = radii[2]
        set(value) {
            radii[2] = value
            radii[3] = value
            invalidate()
        }
    var rightBottomRadius: Float
        get() = radii[4]
        set(value) {
            radii[4] = value
            radii[5] = value
            invalidate()
        }
    /**
     * The getter reads only the left-top value, so once a single corner differs it no longer
     * describes the others; the setter overwrites all eight values.
     */
    var totalRadius: Float
        get() = radii[0]
        set(value) {
            Arrays.fill(radii, 0, radii.size, value)
            invalidate()
        }

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.AsymmetricCardView)
        cardBackgroundColor = a.getColor(0, Color.WHITE)
        // The uniform radius goes first so that the per-corner values read next can override it;
        // -1 marks a missing corner attribute, and only values of zero or more are applied.
        totalRadius = a.getDimension(6, 0f)
        a.getDimension(3, -1f).takeIf { it >= 0 }?.let {
            leftTopRadius = it
        }
        a.getDimension(5, -1f).takeIf { it >= 0 }?.let {
            rightTopRadius = it
        }
        a.getDimension(4, -1f).takeIf { it >= 0 }?.let {
            rightBottomRadius = it
        }
        a.getDimension(2, -1f).takeIf { it >= 0 }?.let {
            leftBottomRadius = it
        }
        a.recycle()
    }

    override fun dispatchDraw(canvas: Canvas) {
        canvas.save()
        // The background fill and the children are clipped to the path, and the border is drawn
        // after restore, on top of the children.
        canvas.clipPath(path)
        canvas.drawPath(path, backgroundPaint)
        super.dispatchDraw(canvas)
        canvas.restore()
        if (hasError) {
            canvas.drawPath(path, borderPaint)
        }
    }

    override fun draw(canvas: Canvas) {
        canvas.save()
        // The whole view drawing, including anything the base class paints, is clipped to the same
        // path.
        canvas.clipPath(path)
        super.draw(canvas)
        canvas.restore()
    }

    override fun getOutlineProvider(): ViewOutlineProvider {
        return object : ViewOutlineProvider() {
            override fun getOutline(view: View?, outline: Outline?) {
                outline?.setConvexPath(path)
            }
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // The path is rebuilt only when the bounds changed, and the radius setters only
        // invalidate, so new radii take effect at the next size change; a 200 by 100 view gets
        // bounds 0, 0, 200, 100.
        if (changed) {
            path.reset()
            bounds.set(0f, 0f, width.toFloat(), height.toFloat())
            path.addRoundRect(bounds, radii, Path.Direction.CW)
            // Assigning the provider again makes the view recompute its outline from the rebuilt
            // path.
            outlineProvider = outlineProvider
            invalidate()
        }
    }
}

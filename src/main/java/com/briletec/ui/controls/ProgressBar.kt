/*
 * An image view that shows a progress drawable centered on a circular background with a soft
 * shadow, always measured at a fixed size. Setting progress swaps the shown drawable, and setting
 * backColor rebuilds the background from an OvalShadow shape, pads the view by the shadow radius
 * and shows the progress drawable again. On creation the background color comes from an attribute,
 * falling back to defaultColor's theme lookups.
 */
package com.briletec.ui.controls

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RadialGradient
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.OvalShape
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.briletec.ui.R
import com.briletec.ui.utils.cAttrColorOrNull
import com.briletec.utils.dp

class ProgressBar(context: Context, attrs: AttributeSet? = null) : AppCompatImageView(context, attrs) {
    var progress: Drawable = ProgressDrawable(this).apply {
        setSize(26f)
        setStrokeWidth(2.6999998f)
    }
        set(value) {
            field = value
            setImageDrawable(value)
        }

    var backColor = Color.WHITE
        set(value) {
            field = value
            val circle = ShapeDrawable(OvalShadow(shadowRadius, circleDiameter))
            circle.setBounds(0, 0, circleDiameter + shadowRadius, circleDiameter + shadowRadius)
            circle.paint.setShadowLayer(shadowRadius.toFloat(), 0f, 0f, 0x1E000000)
            circle.paint.color = value
            setPadding(shadowRadius, shadowRadius, shadowRadius, shadowRadius)
            background = circle
            setImageDrawable(progress)
        }

    private val shadowRadius = 3.dp
    private val circleDiameter = 40.dp

    /**
     * Property initializers run first in declaration order, so shadowRadius and circleDiameter are
     * set before init assigns backColor and runs its setter.
     */
    init {
        scaleType = ScaleType.CENTER
        // Replaced by the circle background once the backColor setter runs a few lines below.
        setBackgroundColor(backColor)
        val def = defaultColor(context)
        val a = context.obtainStyledAttributes(attrs, R.styleable.ProgressBar)
        backColor = a.getColor(R.styleable.ProgressBar_progressBackColor, def)
        a.recycle()
    }

    fun defaultColor(context: Context): Int {
        // Uses the first theme attribute that resolves, and a fixed color when neither does.
        return context.cAttrColorOrNull(R.attr.backgroundActionColor) ?: context.cAttrColorOrNull(R.attr.progressBackColor) ?: -0x50506
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Ignores the parent's specs: both sides are forced to two shadow radii plus the diameter,
        // 3 * 2 + 40 = 46 dp.
        super.onMeasure(MeasureSpec.makeMeasureSpec(shadowRadius * 2 + circleDiameter, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(shadowRadius * 2 + circleDiameter, MeasureSpec.EXACTLY))
    }

    companion object;

    inner class OvalShadow(private val shadowRadius: Int, private val circleDiameter: Int) : OvalShape() {
        private val shadowPaint: Paint

        init {
            // Gradient center and radius are half the diameter plus the shadow, 20 + 3 = 23 dp.
            val fCircleDiameter = (circleDiameter / 2 + shadowRadius).toFloat()
            val radialGradient = RadialGradient(fCircleDiameter, fCircleDiameter, fCircleDiameter,
                    intArrayOf(0x3D000000, 0x3D000000, 0x00000000), null, Shader.TileMode.CLAMP)
            shadowPaint = Paint()
            shadowPaint.shader = radialGradient
        }

        /**
         * The larger shadow circle is drawn first and the filled circle on top, both centered on
         * the view rather than on the shape bounds.
         */
        override fun draw(canvas: Canvas, paint: Paint) {
            val viewWidth = this@ProgressBar.width
            val viewHeight = this@ProgressBar.height
            canvas.drawCircle((viewWidth / 2).toFloat(), (viewHeight / 2).toFloat(),
                    (circleDiameter / 2 + shadowRadius).toFloat(), shadowPaint)
            canvas.drawCircle((viewWidth / 2).toFloat(), (viewHeight / 2).toFloat(),
                    (circleDiameter / 2).toFloat(), paint)
        }
    }
}

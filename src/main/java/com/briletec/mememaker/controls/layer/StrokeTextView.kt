/*
 * Draws text with an optional outline by rendering one StaticLayout twice, stroked and then
 * filled. Text, size, font and alignment changes request a relayout, and onMeasure rebuilds the
 * layout from the width left after padding; color and stroke changes only redraw. Fonts come from
 * a resource id, applied at once, or from a file read on the IO dispatcher, and setting either one
 * clears the other.
 */
package com.briletec.mememaker.controls.layer

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.text.Layout.Alignment
import android.text.StaticLayout
import android.text.TextPaint
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import com.briletec.mememaker.R
import com.briletec.mememaker.utils.toTypeface
import com.briletec.ui.utils.color
import com.briletec.ui.utils.fontOrNull
import com.briletec.utils.dp
import com.briletec.utils.sp
import com.briletec.utils.launchUI
import com.briletec.utils.viewScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import java.io.File
import kotlin.math.max

class StrokeTextView(context: Context, attributeSet: AttributeSet?) : View(context, attributeSet) {

    var strokeColor: Int = defaultStrokeColor
        set(value) {
            field = value
            invalidate()
        }

    var strokeWidth: Int = defaultStrokeWidth
        set(value) {
            field = value
            invalidate()
        }

    /**
     * A positive id cancels any file load and applies the resource font synchronously; zero or
     * negative ids only cancel, which is how the file path setter turns it off.
     */
    var fontId: Int = 0
        set(value) {
            field = value
            fontJob?.let { if (it.isActive) it.cancel() }
            if (value > 0) {
                fontFilePath = null
                // If fontOrNull yields null, the current typeface is kept.
                setTypefaceText(fontOrNull(value) ?: return)
            }
        }

    private var fontJob: Job? = null

    var fontFilePath: String? = null
        set(value) {
            field = value
            fontJob?.let { if (it.isActive) it.cancel() }
            if (value == null) return
            // Done before launching, so the cancel inside the fontId setter hits the old job, not
            // the new one.
            fontId = -1
            // The font file is loaded off the main thread, then applied on the UI thread
            fontJob = launchUI(viewScope) {
                // A null typeface from the file leaves the current one unchanged.
                setTypefaceText(withContext(Dispatchers.IO) { File(value).toTypeface() } ?: return@launchUI)
            }
        }

    var text: String = ""
        set(value) {
            // Equal text is ignored; new text needs a relayout because only onMeasure rebuilds the
            // layout.
            if (value != field) {
                field = value
                requestLayout()
                invalidate()
            }
        }

    private var alignment: Alignment = Alignment.ALIGN_NORMAL

    var textSize: Float = defaultTextSize
        set(value) {
            if (value != field) {
                field = value
                paint.textSize = value.sp
                requestLayout()
                invalidate()
            }
        }

    var textColor: Int = defaultTextColor
        set(value) {
            if (value != field) {
                field = value
                paint.color = value
                invalidate()
            }
        }

    private var typeface: Typeface = Typeface.DEFAULT

    private val paint: TextPaint = TextPaint().apply {
        isAntiAlias = true
        typeface = this@StrokeTextView.typeface
    }

    /**
     * Maps the layout alignment back to a gravity; ALIGN_NORMAL and any other value report LEFT.
     */
    val gravity
        get() = when (alignment) {
            Alignment.ALIGN_CENTER -> Gravity.CENTER
            Alignment.ALIGN_OPPOSITE -> Gravity.RIGHT
            else -> Gravity.LEFT
        }

    /**
     * Built only in onMeasure, so onDraw draws nothing until the first measure pass.
     */
    private var layout: StaticLayout? = null

    init {
        paint.textSize = defaultTextSize.sp
        paint.color = defaultTextColor
        // Goes through the fontId setter, so the default resource font is applied during
        // construction.
        fontId = defaultFontId
        setAlign(Gravity.LEFT)
        context.obtainStyledAttributes(attributeSet, R.styleable.StrokeTextView).apply {
            text = getString(R.styleable.StrokeTextView_text) ?: ""
            recycle()
        }
    }

    private fun setTypefaceText(value: Typeface) {
        if (value != typeface) {
            typeface = value
            paint.typeface = value
            requestLayout()
            invalidate()
        }
    }

    override fun onDraw(canvas: Canvas) {
        val count = canvas.save()
        try {
            canvas.translate(paddingStart.toFloat(), paddingTop.toFloat())
            if (strokeWidth > 0) {
                // Draw the outline first, then the filled text on top of it
                layout?.paint?.style = Paint.Style.STROKE
                layout?.paint?.strokeJoin = Paint.Join.ROUND
                layout?.paint?.color = strokeColor
                layout?.paint?.strokeWidth = strokeWidth.dp.toFloat()
                layout?.draw(canvas)
                // The stroke pass changed the view's own paint, which the layout draws with, so
                // color and FILL style are put back before the fill draw; with a stroke width of 0
                // the paint keeps its fill settings.
                layout?.paint?.color = textColor
                layout?.paint?.style = Paint.Style.FILL
            }
            layout?.draw(canvas)
        } finally {
            // Restoring to the saved count undoes the padding translate even if drawing throws.
            canvas.restoreToCount(count)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The wrap width is the spec size minus horizontal padding, floored at 0: a 300 px spec
        // with 16 px of padding on each side gives 268.
        layout = StaticLayout.Builder.obtain(text, 0, text.length, paint,
            max(0, MeasureSpec.getSize(widthMeasureSpec) - paddingLeft - paddingRight))
            .setAlignment(alignment)
            .build()
        setMeasuredDimension((layout?.width ?: 0) + paddingStart + paddingEnd,
            (layout?.height ?: 0) + paddingTop + paddingBottom)
    }

    fun setAlign(align: Int) {
        // Side alignments get a transparent shadow shifted by the stroke width
        when (align) {
            Gravity.LEFT, Gravity.START -> {
                // The offset uses strokeWidth at call time, e.g. -2 for the default of 2; negative
                // widths count as 0, and later width changes don't move it.
                paint.setShadowLayer(1f, -max(0, strokeWidth).toFloat(), 0f, color(android.R.color.transparent))
                alignment = Alignment.ALIGN_NORMAL
            }
            Gravity.RIGHT, Gravity.END -> {
                paint.setShadowLayer(1f, max(0, strokeWidth).toFloat(), 0f, color(android.R.color.transparent))
                alignment = Alignment.ALIGN_OPPOSITE
            }
            else -> {
                alignment = Alignment.ALIGN_CENTER
            }
        }
        requestLayout()
        invalidate()
    }

    companion object {
        val defaultStrokeColor: Int
            get() = color(R.color.black)

        val defaultTextColor: Int
            get() = color(R.color.white_text)

        val defaultFontId: Int
            get() = R.font.roboto_medium

        val defaultStrokeWidth: Int
            get() = 2

        val defaultTextSize: Float
            get() = 18f
    }
}

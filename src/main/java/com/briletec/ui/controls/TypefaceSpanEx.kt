/*
 * A text span that puts a fixed typeface, text size and optional color on the paint, both when
 * text is measured and when it is drawn. The primary constructor converts the size once by its
 * unit code and resolves a color resource id. Copies therefore pass the converted values with unit
 * 1. The secondary constructors load the font from a resource id, with or without a context. The
 * companion also builds click spans whose default link styling can be turned off.
 */
package com.briletec.ui.controls

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.TypefaceSpan
import android.util.TypedValue
import android.view.View

import androidx.annotation.ColorRes
import androidx.annotation.FontRes

import com.briletec.ui.utils.cColor
import com.briletec.ui.utils.cFontOrNull
import com.briletec.ui.utils.fontOrNull
import com.briletec.utils.Utils
import com.briletec.utils.dp
import com.briletec.utils.sp

class TypefaceSpanEx(
    val typefaceEx: Typeface?,
    sizeIn: Float = 16f,
    dimen: Int = TypedValue.COMPLEX_UNIT_SP,
    colorIn: Int = Color.TRANSPARENT,
    @ColorRes colorId: Int = -1,
    context: Context? = null) : TypefaceSpan("") {

    // dimen 1 keeps the already converted size unchanged
    constructor(span: TypefaceSpanEx) : this(span.typefaceEx, span.size, 1, span.color, -1)

    constructor(@FontRes fontId: Int, size: Float = 16f, dimen: Int = TypedValue.COMPLEX_UNIT_SP, color: Int = Color.TRANSPARENT, @ColorRes colorId: Int = -1) : this(
        fontOrNull(fontId), size, dimen, color, colorId)

    constructor(context: Context, @FontRes fontId: Int, size: Float = 16f, dimen: Int = TypedValue.COMPLEX_UNIT_SP, color: Int = Color.TRANSPARENT, @ColorRes colorId: Int = -1) : this(
        context.cFontOrNull(fontId), size, dimen, color, colorId, context)

    // 0 converts from dp, sp converts from sp, any other value keeps the raw size
    val size: Float = when(dimen) {
            0 -> sizeIn.dp
            TypedValue.COMPLEX_UNIT_SP -> sizeIn.sp
            else -> sizeIn
        }

    /**
     * A color resource id other than -1 takes precedence over colorIn and is resolved with the
     * given context, or Utils.context when none is given.
     */
    val color: Int =
        if (colorId != -1) (context ?: Utils.context).cColor(colorId) else colorIn

    fun copy() = TypefaceSpanEx(this)

    override fun updateDrawState(ds: TextPaint) {
        applyStyle(ds, typefaceEx, size, color)
    }

    /**
     * Applying the same style while measuring keeps layout widths in line with the drawn text
     * size.
     */
    override fun updateMeasureState(paint: TextPaint) {
        applyStyle(paint, typefaceEx, size, color)
    }

    // 0 for dp, 1 for a size kept as given, or sp, as the size constructor reads it
    @androidx.annotation.IntDef(0, 1, TypedValue.COMPLEX_UNIT_SP)
    @Retention(AnnotationRetention.SOURCE)
    annotation class ScaleEnum

    companion object {
        private fun applyStyle(paint: Paint, tf: Typeface?, size: Float, color: Int) {
            paint.typeface = tf
            paint.textSize = size
            // The default color TRANSPARENT keeps the paint's existing color.
            if (color != Color.TRANSPARENT) paint.color = color
        }

        fun clickSpan(styled: Boolean, block: () -> Unit): ClickableSpan = object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                // When styled is false, the paint is left untouched, so the clickable text keeps
                // the surrounding look instead of the link color and underline.
                if (styled) super.updateDrawState(ds)
            }

            override fun onClick(widget: View) {
                block()
            }
        }
    }
}

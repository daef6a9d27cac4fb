/*
 * Builds styled text by wrapping a string resource or plain text in a single TypefaceSpanEx that
 * covers all of it. The font-id overloads forward to the Typeface or Context forms, and the
 * appends without a Context use Utils.context. clickableText marks each braced segment with a
 * click span and then strips the braces.
 */
@file:JvmName("TypefaceSpanExKt")

package com.briletec.ui.controls

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.util.Log
import androidx.annotation.ColorRes
import androidx.annotation.FontRes
import androidx.annotation.StringRes
import com.briletec.ui.controls.getString as styledString
import com.briletec.ui.utils.cFontOrNull
import com.briletec.utils.Utils

/**
 * The span covers the whole string and is exclusive at both ends, so text later inserted at either
 * edge does not take the style.
 */
fun Context.getString(
    @StringRes textResId: Int,
    font: Typeface?,
    size: Float = 16f,
    @TypefaceSpanEx.ScaleEnum dimen: Int = 2,
    color: Int = 0,
    @ColorRes colorId: Int = -1
): CharSequence {
    val sourceString = getString(textResId)
    val spannableString = SpannableString(sourceString)
    spannableString.setSpan(
        TypefaceSpanEx(font, size, dimen, color, colorId),
        0, spannableString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    return spannableString
}

// The alias makes this resolve to the Typeface overload rather than Context.getString(int, vararg)
fun Context.getString(
    @StringRes textResId: Int,
    @FontRes fontId: Int,
    size: Float = 16f,
    @TypefaceSpanEx.ScaleEnum dimen: Int = 2,
    color: Int = 0,
    @ColorRes colorId: Int = -1
): CharSequence = styledString(textResId, cFontOrNull(fontId), size, dimen, color, colorId)

/**
 * Unlike Context.getString, this form also hands the context to TypefaceSpanEx.
 */
fun SpannableStringBuilder.append(
    context: Context,
    font: Typeface?,
    size: Float = 16f,
    @TypefaceSpanEx.ScaleEnum dimen: Int = 2,
    color: Int = 0,
    @ColorRes colorId: Int = -1,
    text: String
) {
    val spannableString = SpannableString(text)
    spannableString.setSpan(
        TypefaceSpanEx(font, size, dimen, color, colorId, context),
        0, spannableString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    this.append(spannableString)
}

fun SpannableStringBuilder.append(
    font: Typeface?,
    size: Float = 16f,
    @TypefaceSpanEx.ScaleEnum dimen: Int = 2,
    color: Int = 0,
    @ColorRes colorId: Int = -1,
    text: String
) = append(Utils.context, font, size, dimen, color, colorId, text)

fun SpannableStringBuilder.append(
    @FontRes fontId: Int,
    size: Float = 16f,
    @TypefaceSpanEx.ScaleEnum dimen: Int = 2,
    color: Int = 0,
    @ColorRes colorId: Int = -1,
    text: String
) = append(Utils.context, fontId, size, dimen, color, colorId, text)

/**
 * The font id goes to TypefaceSpanEx unresolved, whereas getString resolves it first with
 * cFontOrNull.
 */
fun SpannableStringBuilder.append(
    context: Context,
    @FontRes fontId: Int,
    size: Float = 16f,
    @TypefaceSpanEx.ScaleEnum dimen: Int = 2,
    color: Int = 0,
    @ColorRes colorId: Int = -1,
    text: String
) {
    val spannableString = SpannableString(text)
    spannableString.setSpan(
        TypefaceSpanEx(context, fontId, size, dimen, color, colorId),
        0, spannableString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    this.append(spannableString)
}

@SuppressLint("ResourceType")
fun Context.clickableText(
    @StringRes textId: Int = 0,
    text: CharSequence? = null,
    styles: (() -> List<Any>?)?,
    callbacks: List<() -> Unit>
): CharSequence {
    // A positive textId takes priority over text; with no positive id and a null text, the result
    // is empty.
    val value = when {
        textId > 0 -> this.resources.getText(textId)
        text != null -> text
        else -> return ""
    }
    val spannableString = SpannableString(value)
    var result: CharSequence = spannableString

    // Each {...} segment becomes a link bound to the next callback in order
    val p = "\\{.+?\\}".toPattern()
    // The lazy quantifier stops at the first closing brace, so "{a} or {b}" gives two matches
    // rather than one spanning both.
    val m = p.matcher(value)
    var i = 0
    // Matches beyond the number of callbacks are left without a link, and a warning is logged.
    while (m.find()) {
        if (i >= callbacks.size) {
            Log.w(TypefaceSpanEx::class.simpleName, "Callbacks count less then links count")
            break
        }
        val onClickSpan = TypefaceSpanEx.clickSpan(styles == null, callbacks[i])
        // Spans cover the match including its braces, and their ranges shrink with the text when
        // the braces are removed below.
        spannableString.setSpan(onClickSpan, m.start(), m.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // The provider is called once per match so each link gets new span objects, because
        // setting one span instance again only moves it to the new range.
        styles?.invoke()?.forEach {
            spannableString.setSpan(
                it, m.start(), m.end(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        i++
    }
    if (i < callbacks.size) {
        Log.w(TypefaceSpanEx::class.simpleName, "Links count less then callbacks count")
    }
    // TextUtils.replace changes only the first occurrence of each source per pass, so "{a} and
    // {b}" needs two passes; braces outside links are removed as well.
    while (result.contains("{") || result.contains("}"))
        result = TextUtils.replace(result, arrayOf("{", "}"), arrayOf("", ""))
    return result
}

/**
 * Single-callback form in which each link gets a fresh copy of the given font span as its only
 * style.
 */
fun Context.clickableText(
    @StringRes textId: Int = 0,
    text: CharSequence? = null,
    font: TypefaceSpanEx? = null,
    callback: () -> Unit
) = clickableText(
    textId,
    text,
    if (font != null) {
        {
            listOf(font.copy())
        }
    } else null,
    listOf(callback)
)

/*
 * Wraps Android resource lookups as Context extensions prefixed with c, each with an OrNull
 * variant that catches the failure and returns null. Top-level functions without the prefix call
 * the same extension on Utils.context, so control passes from the top-level call through the
 * extension into the platform or AndroidX API. The attribute helpers near the end resolve values
 * from the current theme rather than by resource id. @JvmSynthetic hides these functions from Java
 * callers.
 */
package com.briletec.ui.utils

import android.animation.AnimatorInflater
import android.animation.StateListAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.TypedValue

import androidx.annotation.AttrRes
import androidx.annotation.BoolRes
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.FontRes
import androidx.annotation.IntegerRes
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import com.briletec.utils.Utils

@JvmSynthetic
fun Context.cColor(@ColorRes colorRes: Int): Int = ContextCompat.getColor(this, colorRes)

@JvmSynthetic
fun Context.cColorOrNull(colorRes: Int): Int? = try {
    cColor(colorRes)
} catch (e: Exception) {
    null
}

/**
 * Top-level forms resolve against Utils.context rather than a caller's context, so themed or
 * configuration-dependent values come from whatever that context carries.
 */
@JvmSynthetic
fun color(@ColorRes colorRes: Int): Int = Utils.context.cColor(colorRes)

@JvmSynthetic
fun colorOrNull(colorRes: Int): Int? = Utils.context.cColorOrNull(colorRes)

@JvmSynthetic
fun Context.cBoolean(@BoolRes booleanId: Int): Boolean = resources.getBoolean(booleanId)

@JvmSynthetic
fun Context.cBooleanOrNull(@BoolRes booleanId: Int): Boolean? = try {
    cBoolean(booleanId)
} catch (e: Exception) {
    null
}

@JvmSynthetic
fun boolean(@BoolRes booleanId: Int): Boolean = Utils.context.cBoolean(booleanId)

@JvmSynthetic
fun booleanOrNull(@BoolRes booleanId: Int): Boolean? = Utils.context.cBooleanOrNull(booleanId)

/**
 * The args become format arguments, so a resource "Hi %1$s" with "world" gives "Hi world".
 */
@JvmSynthetic
fun Context.cString(@StringRes stringRes: Int, vararg args: Any): String = getString(stringRes, *args)

@JvmSynthetic
fun Context.cStringOrNull(stringRes: Int, vararg args: Any): String? = try {
    cString(stringRes, *args)
} catch (e: Exception) {
    null
}

@JvmSynthetic
fun string(@StringRes stringRes: Int, vararg args: Any): String = Utils.context.cString(stringRes, *args)

@JvmSynthetic
fun stringOrNull(stringRes: Int, vararg args: Any): String? =
        Utils.context.cStringOrNull(stringRes, *args)

/**
 * getText keeps styling spans from the resource, while cString returns a plain String.
 */
@JvmSynthetic
fun Context.cText(@StringRes stringRes: Int): CharSequence = getText(stringRes)

@JvmSynthetic
fun Context.cTextOrNull(stringRes: Int): CharSequence? = try {
    cText(stringRes)
} catch (e: Exception) {
    null
}

@JvmSynthetic
fun text(@StringRes stringRes: Int): CharSequence = Utils.context.cText(stringRes)

@JvmSynthetic
fun textOrNull(stringRes: Int): CharSequence? = Utils.context.cTextOrNull(stringRes)

@JvmSynthetic
fun Context.cStringArray(arrayRes: Int): Array<String> = resources.getStringArray(arrayRes)

@JvmSynthetic
fun Context.cStringArrayOrNull(arrayRes: Int): Array<String>? = try {
    cStringArray(arrayRes)
} catch (e: Exception) {
    null
}

@JvmSynthetic
fun stringArray(arrayRes: Int): Array<String> = Utils.context.cStringArray(arrayRes)

@JvmSynthetic
fun stringArrayOrNull(arrayRes: Int): Array<String>? = Utils.context.cStringArrayOrNull(arrayRes)

/**
 * As with cText, each element keeps its styling, while cStringArray returns plain strings.
 */
@JvmSynthetic
fun Context.cTextArray(arrayRes: Int): Array<CharSequence> = resources.getTextArray(arrayRes)

@JvmSynthetic
fun Context.cTextArrayOrNull(arrayRes: Int): Array<CharSequence>? = try {
    cTextArray(arrayRes)
} catch (e: Exception) {
    null
}

@JvmSynthetic
fun textArray(arrayRes: Int): Array<CharSequence> = Utils.context.cTextArray(arrayRes)

@JvmSynthetic
fun textArrayOrNull(arrayRes: Int): Array<CharSequence>? = Utils.context.cTextArrayOrNull(arrayRes)

/**
 * AppCompatResources.getDrawable may return null, and the !! turns that into a
 * NullPointerException, which cDrawableOrNull catches as an Exception.
 */
@JvmSynthetic
fun Context.cDrawable(@DrawableRes drawableRes: Int): Drawable = AppCompatResources.getDrawable(this, drawableRes)!!

@JvmSynthetic
fun Context.cDrawableOrNull(drawableRes: Int): Drawable? = try {
    cDrawable(drawableRes)
} catch (e: Exception) {
    null
}

@JvmSynthetic
fun drawable(@DrawableRes drawableRes: Int): Drawable = Utils.context.cDrawable(drawableRes)

@JvmSynthetic
fun drawableOrNull(drawableRes: Int): Drawable? = Utils.context.cDrawableOrNull(drawableRes)

// Resolves a drawable id by name, ignoring a file extension if present.
@JvmSynthetic
fun Context.cDrawableIdOf(name: String): Int {
    val extensionIndex = name.lastIndexOf('.')
    // lastIndexOf finds the final dot, so "a.b.png" becomes "a.b". The > 0 test leaves a name
    // whose only dot is its first character, such as ".png", unchanged. A name with no dot gives
    // -1 and is used as is.
    val resourceName = if (extensionIndex > 0) name.substring(0, extensionIndex) else name
    // getIdentifier returns 0 rather than throwing when no drawable has that name, so
    // cDrawableIdOrNullOf gives 0, not null, for an unknown name.
    return resources.getIdentifier(resourceName, "drawable", packageName)
}

@JvmSynthetic
fun Context.cDrawableIdOrNullOf(name: String): Int? = try {
    cDrawableIdOf(name)
} catch (e: Exception) {
    null
}

@JvmSynthetic
fun drawableIdOf(name: String): Int = Utils.context.cDrawableIdOf(name)

@JvmSynthetic
fun drawableIdOrNullOf(name: String): Int? = Utils.context.cDrawableIdOrNullOf(name)

/**
 * getDimension applies display metrics, so 16dp at density 2.0 gives 32f.
 */
@JvmSynthetic
fun Context.cDimen(@DimenRes dimenRes: Int): Float = resources.getDimension(dimenRes)

@JvmSynthetic
fun Context.cDimenOrNull(dimenRes: Int): Float? = try {
    cDimen(dimenRes)
} catch (e: Exception) {
    null
}

@JvmSynthetic
fun dimen(@DimenRes dimenRes: Int): Float = Utils.context.cDimen(dimenRes)

@JvmSynthetic
fun dimenOrNull(dimenRes: Int): Float? = Utils.context.cDimenOrNull(dimenRes)

/**
 * With resolveRefs true, getValue follows references to the final value. The .float property then
 * reads its data bits as a Float with no unit conversion, unlike cDimen.
 */
@JvmSynthetic
fun Context.cFloat(@DimenRes dimenId: Int): Float = TypedValue().apply {
    this@cFloat.resources.getValue(dimenId, this, true)
}.float

@JvmSynthetic
fun Context.cFloatOrNull(@DimenRes dimenId: Int): Float? = try {
    cFloat(dimenId)
} catch (e: Exception) {
    null
}

@JvmSynthetic
fun float(@DimenRes dimenId: Int): Float = Utils.context.cFloat(dimenId)

@JvmSynthetic
fun floatOrNull(@DimenRes dimenId: Int): Float? = Utils.context.cFloatOrNull(dimenId)

@JvmSynthetic
fun Context.cInt(@IntegerRes intId: Int): Int = resources.getInteger(intId)

@JvmSynthetic
fun Context.cIntOrNull(@IntegerRes intId: Int): Int? = try {
    cInt(intId)
} catch (e: Exception) {
    null
}

@JvmSynthetic
fun int(@IntegerRes intId: Int): Int = Utils.context.cInt(intId)

@JvmSynthetic
fun intOrNull(@IntegerRes intId: Int): Int? = Utils.context.cIntOrNull(intId)

@JvmSynthetic
fun Context.cFont(@FontRes fontRes: Int): Typeface? = ResourcesCompat.getFont(this, fontRes)

@JvmSynthetic
fun Context.cFontOrNull(fontRes: Int): Typeface? = try {
    cFont(fontRes)
} catch (e: Exception) {
    null
}

@JvmSynthetic
fun font(@FontRes fontRes: Int): Typeface? = Utils.context.cFont(fontRes)

@JvmSynthetic
fun fontOrNull(fontRes: Int): Typeface? = Utils.context.cFontOrNull(fontRes)

@JvmSynthetic
fun Context.cStateListAnimator(id: Int): StateListAnimator =
        AnimatorInflater.loadStateListAnimator(this, id)!!

@JvmSynthetic
fun Context.cStateListAnimatorOrNull(id: Int): StateListAnimator? = try {
    // This wrapper catches Throwable, so it also swallows Errors, unlike the wrappers that catch
    // only Exception.
    cStateListAnimator(id)
} catch (e: Throwable) {
    null
}

@JvmSynthetic
fun stateListAnimator(id: Int): StateListAnimator = Utils.context.cStateListAnimator(id)

@JvmSynthetic
fun stateListAnimatorOrNull(id: Int): StateListAnimator? = Utils.context.cStateListAnimatorOrNull(id)

@JvmSynthetic
fun Context.cColorStateList(id: Int): ColorStateList? = ContextCompat.getColorStateList(this, id)

@JvmSynthetic
fun Context.cColorStateListOrNull(id: Int): ColorStateList? = try {
    cColorStateList(id)
} catch (e: Exception) {
    null
}

@JvmSynthetic
fun colorStateList(id: Int): ColorStateList? = Utils.context.cColorStateList(id)

@JvmSynthetic
fun colorStateListOrNull(id: Int): ColorStateList? = Utils.context.cColorStateListOrNull(id)

@JvmSynthetic
fun Context.cAttr(@AttrRes attr: Int): Int {
    val ret: Int
    // A one-element array puts attr at index 0, and getResourceId falls back to 0 when the theme
    // holds no resource reference for it. ret can be a val assigned inside the block because also
    // is inline and runs the block exactly once.
    this.obtainStyledAttributes(intArrayOf(attr)).also { a ->
        ret = a.getResourceId(0, 0)
        // The TypedArray is recycled as soon as it is read and must not be used after this point.
        a.recycle()
    }
    return ret
}

@JvmSynthetic
fun Context.cAttrColor(@AttrRes attr: Int): Int {
    // 0 is also the value of fully transparent black, so callers cannot tell an unresolved
    // attribute from that color.
    return cAttrColorOrNull(attr) ?: 0
}

@JvmSynthetic
fun Context.cAttrColorOrNull(@AttrRes attr: Int): Int? {
    var ret: Int? = null
    TypedValue().also { a ->
        theme.resolveAttribute(attr, a, true)
        if (a.type != TypedValue.TYPE_NULL)
            ret = a.data
    }
    return ret
}

/**
 * count only selects the quantity form and is not inserted unless it is also passed in args. For
 * example, "%d items" needs cPlural(id, 3, 3) to read "3 items", and in English count 1 picks the
 * "one" form.
 */
@JvmSynthetic
fun Context.cPlural(@PluralsRes strId: Int, count: Int, vararg args: Any = emptyArray()): String = resources.getQuantityString(strId, count, *args)

@JvmSynthetic
fun plural(@PluralsRes strId: Int, count: Int, vararg args: Any = emptyArray()): String = Utils.context.cPlural(strId, count, *args)

@JvmSynthetic
fun Context.cPluralOrNull(@PluralsRes strId: Int, count: Int, vararg args: Any = emptyArray()): String? = try {
    cPlural(strId, count, *args)
} catch (e: Exception) {
    null
}

@JvmSynthetic
fun pluralOrNull(@PluralsRes strId: Int, count: Int, vararg args: Any = emptyArray()): String? =
        Utils.context.cPluralOrNull(strId, count, *args)

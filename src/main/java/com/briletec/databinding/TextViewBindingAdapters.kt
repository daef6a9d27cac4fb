/*
 * Binding adapters for TextView: a progress indicator toggled by a flag, per-side compound
 * drawables from resource ids, drawable tint and tint mode, a font from a resource id or a
 * Typeface, and the error text. Each drawable adapter rebuilds all four compound drawables and
 * reads the three untouched sides back from compoundDrawables, so only its own side changes.
 */
package com.briletec.databinding

import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.FontRes
import androidx.databinding.BindingAdapter

import com.briletec.ui.utils.cDrawableOrNull
import com.briletec.ui.utils.dismissProgress
import com.briletec.ui.utils.fontOrNull
import com.briletec.ui.utils.hasProgress
import com.briletec.ui.utils.setDrawableTintCompat
import com.briletec.ui.utils.setDrawableTintModeCompat
import com.briletec.ui.utils.showProgress
import com.briletec.utils.dp

@BindingAdapter(
  "bind:progressEnabled", "bind:progressPadding", "bind:progressStrokeWidth", "bind:progressColor",
  requireAll = false
)
fun setButtonProgress(
  view: TextView,
  progressEnabled: Boolean?,
  padding: Int?,
  strokeWidth: Int?,
  @ColorInt color: Int?
) {
  // Progress is shown or dismissed only when the state changes, so rebinding the same flag does
  // not stack a second indicator; a null flag counts as off. The defaults are zero padding, a 2 dp
  // stroke and the current text color.
  if (progressEnabled == true && !view.hasProgress()) {
    view.showProgress(padding ?: 0, strokeWidth ?: 2.dp, color ?: view.currentTextColor)
  } else if (progressEnabled != true && view.hasProgress()) {
    view.dismissProgress()
  }
}

@BindingAdapter("bind:drawableTopCompat")
fun setDrawableTop(textView: TextView, @DrawableRes resource: Int) {
  // A resource id of zero or below clears this side instead of loading a drawable.
  val newDrawable =
    if (resource > 0) textView.context.cDrawableOrNull(resource) else null
  // compoundDrawables is ordered left, top, right, bottom, which is the same order this setter
  // takes.
  textView.setCompoundDrawablesWithIntrinsicBounds(
    textView.compoundDrawables[0], newDrawable, textView.compoundDrawables[2],
    textView.compoundDrawables[3]
  )
}

@BindingAdapter("bind:drawableEndCompat")
fun setDrawableEnd(textView: TextView, @DrawableRes resource: Int) {
  val newDrawable =
    if (resource > 0) textView.context.cDrawableOrNull(resource) else null
  textView.setCompoundDrawablesWithIntrinsicBounds(
    textView.compoundDrawables[0],
    textView.compoundDrawables[1],
    newDrawable,
    textView.compoundDrawables[3]
  )
}

@BindingAdapter("bind:drawableBottomCompat")
fun setDrawableBottom(textView: TextView, @DrawableRes resource: Int) {
  val newDrawable =
    if (resource > 0) textView.context.cDrawableOrNull(resource) else null
  textView.setCompoundDrawablesWithIntrinsicBounds(
    textView.compoundDrawables[0], textView.compoundDrawables[1], textView.compoundDrawables[2],
    newDrawable
  )
}

@BindingAdapter("bind:drawableStartCompat")
fun setDrawableStart(textView: TextView, @DrawableRes resource: Int) {
  val newDrawable =
    if (resource > 0) textView.context.cDrawableOrNull(resource) else null
  textView.setCompoundDrawablesWithIntrinsicBounds(
    newDrawable, textView.compoundDrawables[1], textView.compoundDrawables[2],
    textView.compoundDrawables[3]
  )
}

@BindingAdapter("bind:drawableTintCompat")
fun setDrawableTint(textView: TextView, color: Any?) {
  // A ColorStateList is used as is, an Int becomes a single-color list, and any other value,
  // including null, passes null.
  textView.setDrawableTintCompat(
    when(color) {
      is ColorStateList -> color
      is Int -> ColorStateList.valueOf(color)
      else -> null
    }
  )
  // The view is invalidated after the change so that it redraws with the new tint.
  textView.invalidate()
}

@BindingAdapter("bind:drawableTintModeCompat")
fun setDrawableTintMode(textView: TextView, mode: PorterDuff.Mode?) {
  textView.setDrawableTintModeCompat(mode)
  textView.invalidate()
}

@BindingAdapter("bind:font")
fun setFont(textView: TextView, @FontRes fontId: Int) {
  // When the font id does not resolve, the adapter returns early and leaves the current typeface.
  textView.typeface = fontOrNull(fontId) ?: return
}

/**
 * This overload handles the same attribute when the bound value is already a Typeface; null keeps
 * the current one.
 */
@BindingAdapter("bind:font")
fun setFont(textView: TextView, typeFace: Typeface?) {
  textView.typeface = typeFace ?: return
}

@BindingAdapter("bind:error")
fun setError(textView: TextView, error: String?) {
  textView.error = error
}

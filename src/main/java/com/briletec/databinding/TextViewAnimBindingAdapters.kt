/*
 * Binding adapters that build a drawable-tint or text-color animator toward a target color and
 * pass it, with two string resource ids, to applyAnimateAttr. Every bound attribute is optional: a
 * missing color falls back to the view's current default color and then to white, a missing
 * duration to 400 ms, and a missing enable flag to true.
 */
package com.briletec.databinding

import android.graphics.Color
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.databinding.BindingAdapter

import com.briletec.binding.R
import com.briletec.ui.utils.drawableTintCompat

@BindingAdapter(
  "bind:fadeDrawableTint", "bind:enableDrawableTintAnim", "bind:drawableTintAnimDurationMillis",
  requireAll = false
)
fun setFadeDrawableTint(view: TextView, tint: Int?, enableAnim: Boolean?, durationMillis: Long?) {
  // The fallback reads the existing tint list, so an unbound tint targets the default color the
  // drawables already carry.
  @ColorInt val colorTarget = tint ?: view.drawableTintCompat?.defaultColor ?: Color.WHITE
  val animDuration = durationMillis ?: 400L
  val enableTintAnim = enableAnim ?: true

  val animator = DrawableTintAnimator(view, enableTintAnim, colorTarget, animDuration)
  applyAnimateAttr(
    view, colorTarget,
    R.string.drawable_tint_animation_target, R.string.drawable_tint_animation,
    animator
  )
}

@BindingAdapter(
  "bind:fadeTextColor", "bind:enableTextColorAnim","bind:textColorAnimDurationMillis",
  requireAll = false
)
fun setFadeTextColor(textView: TextView, color: Int?, enableAnim: Boolean?, durationMillis: Long?) {
  @ColorInt val colorTarget = color ?: textView.textColors?.defaultColor ?: Color.WHITE
  val animDuration = durationMillis ?: 400L
  val enableTextColorAnim = enableAnim ?: true

  val animator = TextColorAnimator(enableTextColorAnim, textView, colorTarget, animDuration)
  applyAnimateAttr(
    textView, colorTarget,
    R.string.text_color_animation_target, R.string.text_color_animation,
    animator
  )
}

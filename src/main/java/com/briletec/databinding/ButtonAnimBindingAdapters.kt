/*
 * Binds a MaterialButton's icon tint as an animated attribute, with repeats skipped and running
 * animators cancelled through view tags by applyAnimateAttr.
 */
package com.briletec.databinding

import android.graphics.Color
import com.google.android.material.button.MaterialButton
import com.briletec.binding.R
import androidx.databinding.BindingAdapter

@BindingAdapter(value = ["bind:fadeIconTint", "bind:enableIconTintAnim", "bind:iconTintAnimDurationMillis"], requireAll = false)
fun setFadeIconTint(view: MaterialButton, tint: Int?, enableAnim: Boolean?, durationMillis: Long?) {
    // An unbound tint falls back to the current icon tint, or to white when the button has none.
    val newValue = tint ?: view.iconTint?.defaultColor ?: Color.WHITE
    val duration = durationMillis ?: 400
    val enabled = enableAnim != false

    applyAnimateAttr(view, newValue, R.string.icon_tint_animation_target, R.string.icon_tint_animation) {
        IconTintAnimation(view, enabled, newValue, duration)()
    }
}

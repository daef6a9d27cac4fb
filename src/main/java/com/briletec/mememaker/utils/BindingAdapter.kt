/*
 * Binding adapters that let layout XML set a text view's font, an image view's tint, a view's
 * tooltip and a text input's error text through data binding's "bind:" attributes.
 */
package com.briletec.mememaker.utils

import android.content.res.ColorStateList
import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.TooltipCompat
import androidx.core.widget.ImageViewCompat
import androidx.databinding.BindingAdapter
import com.google.android.material.textfield.TextInputLayout
import com.briletec.ui.utils.font

//font from resource id
@BindingAdapter("bind:font")
internal fun setFont(textView: TextView, fontId: Int) {
    // Two adapters share "bind:font", and data binding picks one by the type of the bound
    // expression: this one for an Int resource id, the other for a Typeface.
    textView.typeface = font(fontId)
}

//font from typeface
@BindingAdapter("bind:font")
internal fun setFont(textView: TextView, typeFace: Typeface?) {
    // A null Typeface is passed straight through to the view.
    textView.typeface = typeFace
}

//tint from @ColorInt
@BindingAdapter("bind:tint")
internal fun setTint(imageView: AppCompatImageView, @ColorInt color: Int) {
    // ColorStateList.valueOf gives one colour for every state, so the tint does not change when
    // the view is pressed or disabled.
    ImageViewCompat.setImageTintList(imageView, ColorStateList.valueOf(color))
}

//tooltip
@BindingAdapter("bind:toolTip")
internal fun setToolTip(view: View, string: String) {
    // TooltipCompat is used so the tooltip also works on API levels older than the framework
    // tooltip.
    TooltipCompat.setTooltipText(view, string)
}

@BindingAdapter("bind:error")
internal fun setError(textInputLayout: TextInputLayout, error: String?) {
    // A null error clears any error text already shown on the layout.
    textInputLayout.error = error
}

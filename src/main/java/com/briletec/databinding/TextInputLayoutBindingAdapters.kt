/*
 * Shows the bound text as the layout's error; null clears it.
 */
package com.briletec.databinding

import androidx.databinding.BindingAdapter
import com.google.android.material.textfield.TextInputLayout

@BindingAdapter("bind:error")
fun setError(textInputLayout: TextInputLayout, error: String?) {
    textInputLayout.error = error
}

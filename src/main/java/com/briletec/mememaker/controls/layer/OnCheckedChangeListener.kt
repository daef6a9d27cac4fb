/*
 * Callback receiving a view and its new checked state.
 */
package com.briletec.mememaker.controls.layer

import android.view.View

fun interface OnCheckedChangeListener {
    fun onCheckedChanged(view: View?, isChecked: Boolean)
}

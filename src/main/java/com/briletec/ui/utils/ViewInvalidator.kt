/*
 * Invalidates the held view whenever a drawable is passed in, ignoring the drawable itself.
 */
package com.briletec.ui.utils

import android.graphics.drawable.Drawable
import android.view.View

class ViewInvalidator(private val view: View) : ((Drawable) -> Unit) {

    override fun invoke(it: Drawable) {
        view.invalidate()
    }

}

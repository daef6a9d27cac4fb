/*
 * Forwards each drawable it receives to the wrapped block unchanged.
 */
package com.briletec.ui.utils

import android.graphics.drawable.Drawable

class DrawableCallback(private val block: (Drawable) -> Unit) : ((Drawable) -> Unit) {

    override fun invoke(it: Drawable) {
        block.invoke(it)
    }

}

/*
 * Supplies the layer item background as a no-argument function, resolving the drawable from the
 * context on every call.
 */
package com.briletec.mememaker.controls.layer

import android.content.Context
import android.graphics.drawable.Drawable
import com.briletec.mememaker.R
import com.briletec.ui.utils.cDrawable

class LayerBackgroundSupplier(private val context: Context) : () -> Drawable {
    override fun invoke(): Drawable {
        return context.cDrawable(R.drawable.layer_item_bg)
    }
}

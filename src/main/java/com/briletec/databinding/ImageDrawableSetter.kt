/*
 * A deferred action that, when invoked, sets an ImageView's drawable and then its scale type; a
 * null image clears the view.
 */
package com.briletec.databinding

import android.graphics.drawable.Drawable
import android.widget.ImageView

class ImageDrawableSetter(private val view: ImageView,
                          private val image: Drawable?,
                          private val scaleType: ImageView.ScaleType)
    : ()->Unit
{
    override fun invoke()
    {
        view.setImageDrawable(image)
        view.scaleType = scaleType
    }
}

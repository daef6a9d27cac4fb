/*
 * Describes a serializable action by its string, drawable and color, and resolves the text and
 * icon through shared helpers each time they are requested.
 */
package com.briletec.mememaker.models

import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import com.briletec.ui.utils.drawableOrNull
import com.briletec.ui.utils.string

import java.io.Serializable

interface BaseAction : Serializable {
    @get:StringRes
    val textId: Int

    @get:DrawableRes
    val drawableId: Int

    /**
     * Unlike the two ids above, this is an actual color value, not a resource id.
     */
    @get:ColorInt
    val textColor: Int

    fun getText(): String = string(textId)
    fun getDrawable(): Drawable? = drawableOrNull(drawableId)
}

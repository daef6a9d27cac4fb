/*
 * Extends SwitchCompat so that a fontFamily from the XML attributes or the switch style is loaded
 * as a font resource and set as the typeface. The two shorter constructors chain into the
 * three-argument one, which reads the attribute once and passes the resource id to the font
 * property's setter.
 */
package com.briletec.ui.controls

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.R
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.TintTypedArray
import androidx.core.content.res.ResourcesCompat

class SwitchEx : SwitchCompat {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, androidx.appcompat.R.attr.switchStyle)
    @SuppressLint("RestrictedApi, PrivateResource")
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr:Int) : super(context, attrs, defStyleAttr) {
        val a = TintTypedArray.obtainStyledAttributes(context, attrs, androidx.appcompat.R.styleable.TextAppearance, defStyleAttr, 0)

        if (a.hasValue(R.styleable.TextAppearance_fontFamily)) {
            // When the value is not a resource, getResourceId falls back to font, whose getter
            // returns -1.
            font = a.getResourceId(R.styleable.TextAppearance_fontFamily, font)
        }

        // Hands the typed array back to the framework, so it must not be read after this.
        a.recycle()
    }

    /**
     * Reading always yields -1; only the setter has an effect, resolving the id through
     * ResourcesCompat.getFont.
     */
    var font: Int
        get() = -1
        set(value) {
            typeface = ResourcesCompat.getFont(context, value)
        }

}

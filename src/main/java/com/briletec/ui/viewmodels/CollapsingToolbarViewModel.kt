/*
 * Resolves collapsing-toolbar styling once, in init, from alternative inputs: each property takes
 * the first usable source in a fixed priority order, or else null or a default. Int.MIN_VALUE
 * marks an unset colour or ID, and zero or less marks an unset size.
 */
package com.briletec.ui.viewmodels

import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.FontRes
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import com.briletec.ui.utils.colorOrNull
import com.briletec.ui.utils.drawableOrNull
import com.briletec.ui.utils.fontOrNull
import com.briletec.ui.utils.textOrNull
import com.briletec.utils.sp

class CollapsingToolbarViewModel(
    text: CharSequence? = null,
    @StringRes textId: Int = Int.MIN_VALUE,
    textColor: Int = Int.MIN_VALUE,
    @ColorRes textColorId: Int = Int.MIN_VALUE,
    textSizeSp: Int = 0,
    textSizePx: Float = 0f,
    @FontRes textFontId: Int = Int.MIN_VALUE,
    textTypeFace: Typeface? = null,
    @StyleRes textStyleId: Int = Int.MIN_VALUE,
    textIndents: Indents? = null,
    toolbarTextSizeSp: Int = 0,
    toolbarTextSizePx: Float = 0f,
    toolbarBackgroundColor: Int = Int.MIN_VALUE,
    @ColorRes toolbarBackgroundColorId: Int = Int.MIN_VALUE,
    toolbarBackgroundDrawable: Drawable? = null,
    toolbarNavIcon: Drawable? = null,
    @DrawableRes toolbarNavIconId: Int = -1,
    appBarScrollFlags: Int = COLLAPSE_AFTER_SCROLL,
) {

  var collapsingText: CharSequence
  var collapsingTextColor: Int?
  var collapsingTextSizePx: Float?
  var collapsingTextFont: Typeface?
  var textStyleId: Int
  val textIndents: Indents?
  var toolbarTextSizePx: Float
  var toolbarNavigationDrawable: Drawable?
  var toolbarBackground: Drawable?
  var appBarScrollFlags: Int

  companion object {
    // Комбинации флагов прокрутки AppBarLayout
    const val COLLAPSE_AFTER_SCROLL = 19
    const val COLLAPSE_WITH_SCROLL = 23
  }

  init {
    this.textStyleId = textStyleId
    this.textIndents = textIndents
    this.appBarScrollFlags = appBarScrollFlags
    // Falls back to a single space, so collapsingText is non-null when neither text nor textId
    // resolves.
    collapsingText = text ?: textOrNull(textId) ?: " "
    // The colour resource wins: textColor is used only when textColorId is unset or colorOrNull
    // gives null, and both unset leave null.
    val textColor = (if (textColorId != Int.MIN_VALUE) colorOrNull(textColorId) else null)
        ?: if (textColor != Int.MIN_VALUE) textColor else null
    collapsingTextColor = textColor
    // Pixels beat sp: textSizePx 0f with textSizeSp 16 yields 16.sp as a Float, and no positive
    // input leaves null.
    val collapsingTextSizePx = when {
      textSizePx > 0f -> textSizePx
      textSizeSp > 0  -> textSizeSp.sp.toFloat()
      else            -> null
    }
    this.collapsingTextSizePx = collapsingTextSizePx
    val collapsingTextFont = if (textTypeFace != null) textTypeFace
    else if (textFontId != Int.MIN_VALUE) fontOrNull(textFontId) else null
    this.collapsingTextFont = collapsingTextFont
    // Unlike the collapsing size, this is never null and defaults to 20f.sp.
    this.toolbarTextSizePx = when {
      toolbarTextSizePx > 0f -> toolbarTextSizePx
      toolbarTextSizeSp > 0  -> toolbarTextSizeSp.sp.toFloat()
      else                   -> null
    } ?: 20f.sp
    // A given drawable wins; otherwise drawableOrNull is asked for toolbarNavIconId, including its
    // -1 default.
    this.toolbarNavigationDrawable = toolbarNavIcon ?: drawableOrNull(toolbarNavIconId)
    // Order: explicit drawable, then a ColorDrawable from the colour resource, then one from the
    // raw colour; all unset gives null.
    val background = toolbarBackgroundDrawable ?: (if (toolbarBackgroundColorId != Int.MIN_VALUE) colorOrNull(toolbarBackgroundColorId)?.let { ColorDrawable(it) } else null) ?: if (toolbarBackgroundColor != Int.MIN_VALUE) ColorDrawable(toolbarBackgroundColor) else null
    toolbarBackground = background
  }
}

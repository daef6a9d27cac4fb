/*
 * Adds a drawWithContent step backed by ImageBackgroundDrawer, or returns the modifier unchanged
 * when no bitmap is given.
 */
package com.briletec.mememaker.compose.controls

import android.graphics.Bitmap
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent

fun Modifier.drawRepeatBackground(
        imageBackground: Bitmap?
): Modifier {
    return if (imageBackground == null) this else {
        val drawer = ImageBackgroundDrawer(imageBackground = imageBackground)
        this.drawWithContent(onDraw = drawer)
    }
}

/*
 * Mutable holder for crop settings, with the bitmap kept behind a WeakReference so it can be
 * collected; get() then returns null.
 */
package com.briletec.mememaker.compose.screen.crop

import android.graphics.Bitmap
import com.briletec.mememaker.compose.composable.ToolPanelSelectableState
import java.lang.ref.WeakReference

data class CropImageWrapper(
    var image: WeakReference<Bitmap>? = null,
    var cropRatio: ToolPanelSelectableState? = null,
    var rotate: Int = 0,
    var reflect: Boolean = false,
    var applyImage: Boolean = false
)

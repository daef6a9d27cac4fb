/*
 * Immutable snapshot of everything the crop screen draws. A non-null cropResult marks editing as
 * finished.
 */
package com.briletec.mememaker.compose.screen.crop

import android.graphics.Bitmap
import com.canhub.cropper.CropImageOptions
import com.canhub.cropper.CropImageView
import com.briletec.mememaker.compose.composable.ToolPanelSelectableState
import com.briletec.mememaker.models.Identifiable

data class CropScreenState(
    val imageBitmap: Bitmap?,
    val options: CropImageOptions,
    val cropRations: List<ToolPanelSelectableState>,
    val rotate: Int = 0,
    val reflect: Boolean = false,
    val applyImage: Boolean = false,
    val cropResult: CropImageView.CropResult? = null,
): Identifiable {
    /**
     * Derived from the class name alone, so every instance reports the same serial regardless of
     * its field values.
     */
    override val serial: String get() = CropScreenState::class.simpleName.toString()
}

/*
 * A shared callback that accepts a CropImageView crop result and discards it.
 */
package com.briletec.mememaker.compose.screen.crop

import com.canhub.cropper.CropImageView

object IgnoreCropResult : (CropImageView.CropResult) -> Unit {
    override fun invoke(it: CropImageView.CropResult) {}
}

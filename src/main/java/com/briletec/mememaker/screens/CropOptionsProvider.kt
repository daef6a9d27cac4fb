/*
 * Supplies crop options from the crop activity's bundle under CROP_IMAGE_EXTRA_OPTIONS; a null
 * bundle or a missing entry falls back to a default CropImageOptions.
 */
package com.briletec.mememaker.screens

import com.canhub.cropper.CropImageOptions
import androidx.core.os.BundleCompat

class CropOptionsProvider(private val activity: CropActivity) : () -> CropImageOptions {
    override fun invoke(): CropImageOptions {
        return activity.bundle?.let {
            BundleCompat.getParcelable(it, "CROP_IMAGE_EXTRA_OPTIONS", CropImageOptions::class.java)
        } ?: CropImageOptions()
    }
}

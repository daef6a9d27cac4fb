/*
 * Reads the source image Uri from the crop activity's bundle under CROP_IMAGE_EXTRA_SOURCE,
 * yielding null when there is no bundle or no such entry.
 */
package com.briletec.mememaker.screens

import android.net.Uri
import androidx.core.os.BundleCompat

class CropSourceUriProvider(private val activity: CropActivity) : () -> Uri? {
    override fun invoke(): Uri? {
        return activity.bundle?.let {
            BundleCompat.getParcelable(it, "CROP_IMAGE_EXTRA_SOURCE", Uri::class.java)
        }
    }
}

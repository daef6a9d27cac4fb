/*
 * Supplies the extra bundle that the crop activity's launching intent carries for the crop screen.
 */
package com.briletec.mememaker.screens

import android.os.Bundle

class CropIntentBundleProvider(private val activity: CropActivity) : () -> Bundle? {

	override fun invoke(): Bundle? {
		// Returns null when the intent has no bundle under this key.
		return activity.intent.getBundleExtra("CROP_IMAGE_EXTRA_BUNDLE")
	}
}

/*
 * Reads the crop height from the crop activity's launching intent under KEY_HEIGHT.
 */
package com.briletec.mememaker.screens

import com.briletec.mememaker.screens.UiConstants.KEY_HEIGHT

class CropHeightProvider(private val activity: CropActivity) : () -> Int {

	override fun invoke(): Int {
		// Gives 0 when the extra is absent.
		return activity.intent.getIntExtra(KEY_HEIGHT, 0)
	}
}

/*
 * Builds the crop view model factory from five activity properties read at call time, so all of
 * them must be set before this is invoked.
 */
package com.briletec.mememaker.screens

import androidx.lifecycle.ViewModelProvider
import com.briletec.mememaker.compose.screen.crop.CropViewModel

class CropViewModelFactoryProvider(private val activity: CropActivity) :
	() -> ViewModelProvider.Factory {

	override fun invoke(): ViewModelProvider.Factory {
		return CropViewModel.getViewModel(
			activity.factory,
			activity.uri,
			activity.options,
			activity.width,
			activity.height
		)
	}
}

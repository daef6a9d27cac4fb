/*
 * Handles window insets so the activity sets up edge-to-edge layout only when nothing else has
 * handled them yet.
 */
package com.briletec.mememaker.screens

import androidx.core.view.WindowInsetsCompat
import androidx.databinding.ViewDataBinding

class EdgeToEdgeInsetsHandler(private val activity: ToolbarActivity<ViewDataBinding>) : (WindowInsetsCompat, Boolean) -> WindowInsetsCompat {

	override fun invoke(insets: WindowInsetsCompat, handled: Boolean): WindowInsetsCompat {
		if (!handled) {
			activity.onSetupEdgeToEdge(insets, false)
		}
		// The insets come back unchanged in both cases, so nothing is consumed here.
		return insets
	}
}

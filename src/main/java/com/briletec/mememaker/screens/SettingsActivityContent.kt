/*
 * A singleton composable that renders the settings screen with no arguments.
 */
package com.briletec.mememaker.screens

import androidx.compose.runtime.Composable
import com.briletec.mememaker.compose.screen.settings.SettingsScreen

object SettingsActivityContent : (@Composable () -> Unit) {

	@Composable
	override fun invoke() {
		SettingsScreen()
	}
}

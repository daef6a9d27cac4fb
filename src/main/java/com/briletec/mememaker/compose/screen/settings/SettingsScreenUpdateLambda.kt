/*
 * Packages SettingsScreen with its state and toggle callback as a no-argument composable lambda
 * for a caller to run.
 */
package com.briletec.mememaker.compose.screen.settings

import androidx.compose.runtime.Composable

fun SettingsScreenUpdateLambda(
    settingsScreenState: SettingsScreenState,
    changeState: (Boolean) -> Unit
): @Composable() () -> Unit = {
    SettingsScreen(settingsScreenState, changeState)
}

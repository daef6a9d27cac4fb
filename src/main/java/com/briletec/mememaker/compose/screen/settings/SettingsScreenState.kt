/*
 * Immutable snapshot of whether the settings switch is checked.
 */
package com.briletec.mememaker.compose.screen.settings

data class SettingsScreenState(val isChecked: Boolean)

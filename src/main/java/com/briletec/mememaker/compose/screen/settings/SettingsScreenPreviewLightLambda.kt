/*
 * Wraps the light settings preview as a composable lambda value.
 */
package com.briletec.mememaker.compose.screen.settings

import androidx.compose.runtime.Composable

fun SettingsScreenPreviewLightLambda(): @Composable() () -> Unit = {
    SettingsScreenPreviewLight()
}

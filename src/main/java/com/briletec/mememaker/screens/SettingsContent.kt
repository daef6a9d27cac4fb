/*
 * Wraps a settings screen body in MemeTheme after applying edge-to-edge window styling with the
 * primary_05 color.
 */
package com.briletec.mememaker.screens

import androidx.compose.runtime.Composable
import com.briletec.mememaker.R
import com.briletec.mememaker.compose.theme.MemeTheme
import com.briletec.mememaker.compose.utils.SetupEdgeToEdge
import com.briletec.ui.utils.cColor

// content: the settings screen body shown inside the app theme
class SettingsContent(
    private val activity: SettingsActivity,
    private val content: @Composable () -> Unit
) {

    @Composable
    operator fun invoke() {
        // Window styling runs before the themed body is composed, and it runs again on each
        // recomposition of this wrapper.
        activity.window.SetupEdgeToEdge(activity.cColor(R.color.primary_05))
        MemeTheme(content = content)
    }
}

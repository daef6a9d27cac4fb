/*
 * Applies edge-to-edge window styling with the primary_05 color, then composes the expand content
 * inside MemeTheme.
 */
package com.briletec.mememaker.screens

import androidx.compose.runtime.Composable
import com.briletec.mememaker.R
import com.briletec.mememaker.compose.theme.MemeTheme
import com.briletec.mememaker.compose.utils.SetupEdgeToEdge
import com.briletec.ui.utils.cColor

class ExpandThemeContent(private val activity: ExpandActivity) {

    @Composable
    operator fun invoke() {
        // This runs each time this composable recomposes, before the themed content.
        activity.window.SetupEdgeToEdge(activity.cColor(R.color.primary_05))
        MemeTheme { ExpandContent(activity)() }
    }
}

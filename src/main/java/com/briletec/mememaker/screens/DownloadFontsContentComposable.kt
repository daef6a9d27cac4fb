/*
 * Composable content for the font download screen that applies edge-to-edge drawing with the
 * primary_05 color to the activity window, then renders the text given at construction through
 * DownloadFontsTextContent inside MemeTheme.
 */
package com.briletec.mememaker.screens

import androidx.compose.runtime.Composable
import com.briletec.mememaker.R
import com.briletec.mememaker.compose.theme.MemeTheme
import com.briletec.mememaker.compose.utils.SetupEdgeToEdge
import com.briletec.ui.utils.cColor

class DownloadFontsContentComposable(
    private val activity: DownloadFontsActivity,
    private val text: String
) {
    @Composable
    operator fun invoke() {
        activity.window.SetupEdgeToEdge(activity.cColor(R.color.primary_05))

        MemeTheme {
            DownloadFontsTextContent(text = text)
        }
    }
}

/*
 * Compose content for the draw activity. It sets the window edge-to-edge with the primary_05
 * color, then shows DrawScreen inside MemeTheme, bound to the activity's view model and a
 * DrawResultHandler that returns the drawn Uri.
 */
package com.briletec.mememaker.screens

import androidx.compose.runtime.Composable
import com.briletec.mememaker.R
import com.briletec.mememaker.compose.screen.draw.DrawScreen
import com.briletec.mememaker.compose.theme.MemeTheme
import com.briletec.mememaker.compose.utils.SetupEdgeToEdge
import com.briletec.ui.utils.cColor

class DrawThemeContent(private val activity: DrawActivity) {
    @Composable
    operator fun invoke() {
        activity.window.SetupEdgeToEdge(activity.cColor(R.color.primary_05))
        MemeTheme {
            DrawScreen(activity.drawViewModel, DrawResultHandler(activity))
        }
    }
}

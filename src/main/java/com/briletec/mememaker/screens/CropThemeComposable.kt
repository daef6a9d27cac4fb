/*
 * Composable entry for the crop screen that first sets up edge-to-edge drawing on the activity
 * window with the primary_05 color, then shows CropScreen inside MemeTheme.
 */
package com.briletec.mememaker.screens

import androidx.compose.runtime.Composable
import com.briletec.mememaker.R
import com.briletec.mememaker.compose.screen.crop.CropScreen
import com.briletec.mememaker.compose.theme.MemeTheme
import com.briletec.mememaker.compose.utils.SetupEdgeToEdge
import com.briletec.ui.utils.cColor

class CropThemeComposable(private val activity: CropActivity) {
    @Composable
    operator fun invoke() {
        activity.window.SetupEdgeToEdge(activity.cColor(R.color.primary_05))

        MemeTheme {
            // The bound method reference routes crop completion back to the activity, which also
            // supplies the view model.
            CropScreen(activity.cropViewModel, activity::onCropImageComplete)
        }
    }
}

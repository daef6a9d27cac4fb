/*
 * Icon button showing a tinted close icon; tapping it runs HideKeyboardAndBackAction, which hides
 * the keyboard and then sends a back press, skipping whichever step has a null activity or
 * dispatcher.
 */
package com.briletec.mememaker.compose.screen.setupfont

import android.app.Activity
import androidx.activity.OnBackPressedDispatcher
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

class SetupFontBackButtonContent(
    private val activity: Activity?,
    private val dispatcher: OnBackPressedDispatcher?,
    private val tint: Color,
) {

    @Composable
    operator fun invoke() = IconButton(
        onClick = HideKeyboardAndBackAction(
            activity = activity,
            dispatcher = dispatcher
        ),
    ) {
        CloseIconContent(tint = tint)()
    }
}

/*
 * Closes the screen once the state reports isDone: it hides the keyboard, then sends a back press.
 */
package com.briletec.mememaker.compose.screen.setupfont

import android.app.Activity
import androidx.activity.OnBackPressedDispatcher
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import com.briletec.ui.utils.hideKeyboard

@Composable
fun SetupFontBackHandler(
    state: State<SetupFontState>,
    activity: Activity,
    onBackPressedDispatcher: OnBackPressedDispatcher?
) = LaunchedEffect(state.value.isDone) {
    if (state.value.isDone) {
        activity.hideKeyboard()
        onBackPressedDispatcher?.onBackPressed()
    }
}

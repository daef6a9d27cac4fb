/*
 * Shows a snackbar event's message in at most two lines, ending in an ellipsis when cut. It takes
 * text and colour from the event first, then falls back to app defaults.
 */
package com.briletec.mememaker.compose.composable

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import com.briletec.mememaker.R
import com.briletec.mememaker.compose.utils.LocalMemeColors
import com.briletec.ui.utils.cString

class SnackbarMessageTextLambda(
    private val event: SnackBarStyleEvent
) : @Composable () -> Unit {
    @Composable
    override operator fun invoke() {
        // A literal message beats a string resource id. If both are null, the generic error string
        // resource is shown.
        val message = event.message ?: event.messageStringId?.let { LocalContext.current.cString(it) } ?: LocalContext.current.cString(R.string.something_went_wrong)
        // The event's message colour overrides the theme's snackbar content colour.
        Text(
            text = message,
            color = event.messageColor ?: LocalMemeColors.current.snackBarContentColor,
            maxLines = 2, overflow = TextOverflow.Ellipsis
        )
    }
}

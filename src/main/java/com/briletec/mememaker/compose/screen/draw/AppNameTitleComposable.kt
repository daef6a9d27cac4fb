/*
 * Shows the app name string resource as Text in the dialog title style, reading the string through
 * the current composition's Context.
 */
package com.briletec.mememaker.compose.screen.draw

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import com.briletec.mememaker.R
import com.briletec.mememaker.compose.theme.TextStyles
import com.briletec.ui.utils.cString

@Composable
fun AppNameTitleComposable() {
    Text(
        text = LocalContext.current.cString(R.string.app_name),
        style = TextStyles.dialogTitle()
    )
}

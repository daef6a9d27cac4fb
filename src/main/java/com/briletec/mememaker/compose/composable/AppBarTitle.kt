/*
 * Shows an app bar title from a string resource. The text is resolved through the current
 * context's cString helper and drawn in the theme's text color with the app bar title style.
 */
package com.briletec.mememaker.compose.composable

import androidx.annotation.StringRes
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import com.briletec.mememaker.compose.theme.TextStyles
import com.briletec.mememaker.compose.utils.LocalMemeColors
import com.briletec.ui.utils.cString

@Composable
fun AppbarTitle(@StringRes id: Int) {
    val text = LocalContext.current.cString(id)
    Text(
        text = text,
        color = LocalMemeColors.current.textColor,
        style = TextStyles.appBarTitle
    )
}

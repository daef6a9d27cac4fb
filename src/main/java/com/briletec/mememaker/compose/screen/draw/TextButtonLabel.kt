/*
 * Supplies a cancel button label for use inside a row scope. The label is the localized cancel
 * string in upper case, drawn in the theme's dialog button color.
 */
package com.briletec.mememaker.compose.screen.draw

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext

import com.briletec.mememaker.R
import com.briletec.mememaker.compose.utils.LocalMemeColors
import com.briletec.ui.utils.cString

import java.util.Locale

object TextButtonLabel {

    @Composable
    internal fun RowScope.cancelButtonLabel() {
        // Locale.ROOT makes the upper-casing ignore the device locale's language rules.
        Text(
            LocalContext.current.cString(R.string.cancel)
                .uppercase(Locale.ROOT),
            color = LocalMemeColors.current.buttonDialogColor
        )
    }

}

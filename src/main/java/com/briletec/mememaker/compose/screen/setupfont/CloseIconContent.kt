/*
 * Renders the Material filled close icon in the tint given at construction, with a null content
 * description, so accessibility services get no label for it.
 */
package com.briletec.mememaker.compose.screen.setupfont

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

class CloseIconContent(private val tint: Color) {

    @Composable
    operator fun invoke() {
        Icon(imageVector = Icons.Default.Close, contentDescription = null, tint = tint)
    }
}

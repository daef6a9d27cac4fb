/*
 * Draws a text button's label in the shared text-button style, vertically centered in its row. As
 * a RowScope extension, it can only be called with a RowScope receiver, such as Row content.
 */
package com.briletec.mememaker.compose.screen.downloadfont

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.briletec.mememaker.compose.theme.TextStyles

@Composable
fun RowScope.TextButtonContent(textButtonText: String) {
    Text(
        modifier = Modifier.align(
            Alignment.CenterVertically
        ),
        text = textButtonText,
        style = TextStyles.textButtonStyle
    )
}

/*
 * Shows one font name as a full-width clickable text row at 20 sp in the editor's text color, and
 * passes that same name back to the caller when the row is tapped.
 */
package com.briletec.mememaker.compose.screen.setupfont

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.sp
import com.briletec.mememaker.compose.theme.TextStyles
import com.briletec.mememaker.compose.utils.LocalMemeColors

@Composable
fun FontName(name: String, modifier: Modifier = Modifier, onClick: (String) -> Unit) {
    Text(
        name,
        modifier = modifier
            .fillMaxWidth()
            .clickable {
                // The callback gets the displayed name, so one shared handler can tell which row
                // was chosen.
                onClick(name)
            },
        color = LocalMemeColors.current.editTextColor,
        fontSize = 20.sp,
        style = TextStyles.body
    )
}

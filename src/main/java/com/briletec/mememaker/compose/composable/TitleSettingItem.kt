/*
 * Draws a settings category heading in the settings element style, coloured with
 * settingsCategoryTextColor from LocalMemeColors. Its 20dp start padding matches the label inset
 * of SwitchItem rows.
 */
package com.briletec.mememaker.compose.composable

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.briletec.mememaker.compose.theme.TextStyles
import com.briletec.mememaker.compose.utils.LocalMemeColors

@Composable
public fun TitleSettingItem(text: String) {
    Text(
        text = text,
        modifier = Modifier.padding(start = 20.dp),
        color = LocalMemeColors.current.settingsCategoryTextColor,
        style = TextStyles.settingsElement
    )
}

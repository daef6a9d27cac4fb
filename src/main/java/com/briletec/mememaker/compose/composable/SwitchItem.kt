/*
 * Draws one settings row with a label on the left and a switch on the right, coloured by
 * memeSwitchColors. The switch holds no state of its own: it shows the checked value it is given
 * and reports each toggle through changeState.
 */
package com.briletec.mememaker.compose.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Switch
import androidx.compose.material.SwitchColors
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.briletec.mememaker.compose.theme.TextStyles
import com.briletec.mememaker.compose.theme.cornflowerBlue
import com.briletec.mememaker.compose.theme.danube
import com.briletec.mememaker.compose.theme.gray
import com.briletec.mememaker.compose.theme.silverChalice
import com.briletec.mememaker.compose.utils.LocalMemeColors

@Composable
public fun SwitchItem(
    text: String,
    checked: Boolean,
    changeState: (Boolean) -> Unit
) {
    // 20dp of padding on the left and right and 10dp on the top and bottom; the row spans the full
    // width.
    Row(
        modifier = Modifier
            .padding(20.dp, 10.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The weight gives the label only the width left after the switch, so long text wraps
        // instead of pushing the switch out. CenterVertically overrides the row's Top alignment
        // for the label alone.
        Text(
            text = text,
            modifier = Modifier.weight(1.0f, false)
                .fillMaxWidth()
                .align(Alignment.CenterVertically),
            color = LocalMemeColors.current.textColor,
            style = TextStyles.settingsElement
        )
        // A tap only calls changeState with the new value; the switch moves once the caller passes
        // back an updated checked.
        Switch(
            checked = checked,
            onCheckedChange = changeState,
            modifier = Modifier.heightIn(max = 30.dp),
            colors = memeSwitchColors()
        )
    }
}

/**
 * Uses fixed theme colours rather than LocalMemeColors, so they do not follow whatever colours
 * LocalMemeColors provides.
 */
@Composable
public fun memeSwitchColors(): SwitchColors = SwitchDefaults.colors(
    checkedThumbColor = danube,
    checkedTrackColor = cornflowerBlue,
    uncheckedThumbColor = gray,
    uncheckedTrackColor = silverChalice
)

/*
 * Holds the editor's color palette, with each role defaulting to a theme color or a platform
 * color. LocalMemeColors hands it to composables. Because it is a data class, a variant palette
 * can be made with copy, overriding only the roles that differ while the rest keep these defaults.
 */
package com.briletec.mememaker.compose.utils

import androidx.compose.runtime.Stable
import androidx.compose.ui.graphics.Color
import com.briletec.mememaker.compose.theme.azureRadiance
import com.briletec.mememaker.compose.theme.danube
import com.briletec.mememaker.compose.theme.doveGray
import com.briletec.mememaker.compose.theme.elephant
import com.briletec.mememaker.compose.theme.gray
import com.briletec.mememaker.compose.theme.mercury
import com.briletec.mememaker.compose.theme.mineShaft
import com.briletec.mememaker.compose.theme.rippleColorLight
import com.briletec.mememaker.compose.theme.silver
import com.briletec.mememaker.compose.theme.tundora

@Stable
internal data class MemeColors(
    val previewBackground: Color = silver,
    val controlPanelBackground: Color = Color.White,
    val editTextColor: Color = tundora,
    val focusedIndicatorColor: Color = gray,
    val unfocusedIndicatorColor: Color = gray,
    val cursorColor: Color = azureRadiance,
    val textColor: Color = Color.Black,
    val textHint: Color = doveGray,
    val rippleColor: Color = rippleColorLight,
    val snackBarBackgroundColor: Color = mineShaft,
    val snackBarContentColor: Color = mercury,
    val selectColor: Color = elephant,
    val appbarColor: Color = Color.White,
    val settingsCategoryTextColor: Color = danube,
    val checkedColor: Color = azureRadiance,
    val uncheckedColor: Color = tundora,
    val buttonDialogColor: Color = azureRadiance,
    val thumbColor: Color = elephant,
    val activeTrackColor: Color = elephant,
    val backgroundDialogColor: Color = Color.White,
)

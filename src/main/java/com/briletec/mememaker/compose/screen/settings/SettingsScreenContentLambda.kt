/*
 * Builds the settings screen body as a composable lambda that takes padding values: a column with
 * a top gap, an appearance title and one switch. The switch shows settingsScreenState.isChecked
 * and hands each toggle to changeState; the lambda itself never writes to the state.
 */
package com.briletec.mememaker.compose.screen.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp

import com.briletec.mememaker.R
import com.briletec.mememaker.compose.composable.SwitchItem
import com.briletec.mememaker.compose.composable.TitleSettingItem
import com.briletec.ui.utils.cString

/**
 * Returns the content rather than composing it, so a caller can pass it as a slot that supplies
 * the padding.
 */
fun SettingsScreenContentLambda(
    settingsScreenState: SettingsScreenState,
    changeState: (Boolean) -> Unit
): @Composable() (PaddingValues) -> Unit = { paddingValues ->
    Column(
        modifier = Modifier.padding(paddingValues),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        Spacer(modifier = Modifier.height(20.dp))

        TitleSettingItem(
            text = LocalContext.current.cString(R.string.appearance)
        )

        // LocalContext.current is read here because composition locals can only be read during
        // composition.
        SwitchItem(
            text = LocalContext.current.cString(R.string.new_meme_style),
            checked = settingsScreenState.isChecked,
            changeState = changeState
        )
    }
}

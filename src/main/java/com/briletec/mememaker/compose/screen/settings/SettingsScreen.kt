/*
 * Shows the settings screen. A stateless overload draws a scaffold with a shadowed top bar and
 * passes the state and change callback to the content. A stateful overload backs it with the
 * stored Settings value. Toggling flips and saves the setting, then copies it into local Compose
 * state so the screen recomposes with a fresh SettingsScreenState. Two previews render the
 * stateless overload in the dark and light themes.
 */
package com.briletec.mememaker.compose.screen.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material.Text
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.briletec.mememaker.R
import com.briletec.mememaker.compose.composable.DefaultNavigationTopAppbar
import com.briletec.mememaker.compose.theme.MemeTheme
import com.briletec.mememaker.compose.theme.TextStyles
import com.briletec.mememaker.compose.utils.LocalMemeColors
import com.briletec.mememaker.models.Settings
import com.briletec.ui.utils.cString

@Composable
fun SettingsScreen() {
    // The value is read from Settings only on first composition, so a change made elsewhere shows
    // only after this screen toggles.
    var isChecked by remember { mutableStateOf(Settings.isNewMemeStyle) }
    SettingsScreen(
        SettingsScreenState(isChecked)
    ) {
        // The passed value is ignored: the stored setting is toggled and saved
        Settings.isNewMemeStyle = !Settings.isNewMemeStyle
        Settings.save()
        // Copied back after saving so the switch shows the stored value; assigning this state
        // triggers recomposition.
        isChecked = Settings.isNewMemeStyle
    }
}

@Composable
fun SettingsAppbarTitle() {
    val ctx = LocalContext.current
    val title = ctx.cString(R.string.settings)
    Text(
        text = title,
        color = Color.White,
        style = TextStyles.appBarTitle
    )
}

@Composable
fun SettingsScreen(
    settingsScreenState: SettingsScreenState,
    changeState: (Boolean) -> Unit
) {
    Scaffold(
        modifier = Modifier.background(Color.Transparent),
        contentWindowInsets = WindowInsets(0, 0, 0, 0),
        containerColor = Color.Transparent,
        topBar = {
            DefaultNavigationTopAppbar(
                modifier = Modifier.shadow(10.dp),
                containerColor = LocalMemeColors.current.selectColor,
                title = { SettingsAppbarTitle() }
            )
        },
    ) { contentPadding ->
        SettingsScreenContentLambda(settingsScreenState, changeState)(contentPadding)
    }
}

@Preview
@Composable
fun SettingsScreenPreviewDark() {
    MemeTheme(darkTheme = true) {
        SettingsScreen(
            SettingsScreenState(true)
        ) { }
    }
}


@Preview
@Composable
fun SettingsScreenPreviewLight() {
    // This uses the theme's default darkTheme argument, and the empty callback means toggling does
    // nothing here.
    MemeTheme {
        SettingsScreen(
            SettingsScreenState(true)
        ) { }
    }
}

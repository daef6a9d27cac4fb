/*
 * Supplies the app theme: a Material 3 colour scheme with only secondary and tertiary overridden,
 * plus the app's own MemeColors through LocalMemeColors. Dark mode, taken from the system by
 * default, picks the dark scheme and darkMemeColors; light mode uses MemeColors with all of its
 * defaults.
 */
package com.briletec.mememaker.compose.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import com.briletec.mememaker.R
import com.briletec.mememaker.compose.utils.LocalMemeColors
import com.briletec.mememaker.compose.utils.MemeColors

/**
 * Roboto in four weights; Compose picks the file that matches each requested FontWeight.
 */
val appFontFamily = FontFamily(
    Font(R.font.roboto_light, FontWeight.Light),
    Font(R.font.roboto_regular, FontWeight.Normal),
    Font(R.font.roboto_medium, FontWeight.Medium),
    Font(R.font.roboto_bold, FontWeight.Bold)
)

/**
 * Dark values for the MemeColors fields named here; any field left out keeps its class default.
 */
private val darkMemeColors = MemeColors(
    previewBackground = mineShaft,
    controlPanelBackground = Color.Black,
    editTextColor = mercury,
    textColor = Color.White,
    textHint = silverChalice,
    rippleColor = rippleColorDark,
    snackBarBackgroundColor = mercury,
    snackBarContentColor = mineShaft,
    appbarColor = mineShaft,
    settingsCategoryTextColor = cornflowerBlue,
    uncheckedColor = silver,
    thumbColor = Color.White,
    activeTrackColor = Color.White,
    backgroundDialogColor = mineShaft,
)

@Composable
fun MemeTheme(darkTheme: Boolean = isSystemInDarkTheme(), content: @Composable () -> Unit) {
    MaterialTheme(
        colorScheme = if (darkTheme) darkColorScheme(secondary = purpleGrey80, tertiary = pink80)
        else lightColorScheme(secondary = purpleGrey40, tertiary = pink40)
    ) {
        // The local is provided inside MaterialTheme, so content sees both the colour scheme and
        // the matching MemeColors.
        CompositionLocalProvider(
            LocalMemeColors provides if (darkTheme) darkMemeColors else MemeColors(),
            content = content
        )
    }
}

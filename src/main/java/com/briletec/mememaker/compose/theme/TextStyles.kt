/*
 * Defines the app's text styles in pairs that share size, weight, spacing and appFontFamily. Each
 * plain property leaves color unset, so its color comes from whatever the caller or surrounding
 * content supplies. The matching @Composable function repeats the same metrics and adds a color
 * read from LocalMemeColors, so it can only be called during composition and follows the current
 * meme color scheme. The two halves of each pair are written out separately, so a metric change
 * has to be made in both.
 */
package com.briletec.mememaker.compose.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.briletec.mememaker.compose.utils.LocalMemeColors

object TextStyles {
    // SP used for font scaling (system can change this, by setting big text option)
    // DP used for UI scaling (system can invert this, by changing big view option)

    val body = TextStyle(
        fontSize = 16.sp,
        fontFamily = appFontFamily,
        letterSpacing = (-0.41).sp,
        fontWeight = FontWeight.Normal,
        lineHeight = 22.sp
    )

    /**
     * Reads LocalMemeColors.current at the call site, so the color follows whichever scheme is
     * provided there, and each call builds a new TextStyle.
     */
    @Composable
    fun body() = TextStyle(
        color = LocalMemeColors.current.textColor,
        fontSize = 16.sp,
        fontFamily = appFontFamily,
        letterSpacing = (-0.41).sp,
        fontWeight = FontWeight.Normal,
        lineHeight = 22.sp
    )

    /**
     * Unlike body, caption uses zero letter spacing, while body tightens glyphs by 0.41sp.
     */
    val caption = TextStyle(
        fontSize = 13.sp,
        fontFamily = appFontFamily,
        letterSpacing = 0.sp,
        fontWeight = FontWeight.Normal,
        lineHeight = 18.sp
    )

    @Composable
    fun caption() = TextStyle(
        color = LocalMemeColors.current.textColor,
        fontSize = 13.sp,
        fontFamily = appFontFamily,
        letterSpacing = 0.sp,
        fontWeight = FontWeight.Normal,
        lineHeight = 18.sp
    )

    val appBarTitle = TextStyle(
        fontSize = 20.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = appFontFamily
    )

    @Composable
    fun appBarTitle() = TextStyle(
        color = LocalMemeColors.current.textColor,
        fontSize = 20.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = appFontFamily
    )

    /**
     * A 12.1sp line height over a 10sp font gives a line-to-size ratio of 1.21.
     */
    val inter = TextStyle(
        fontSize = 10.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = appFontFamily,
        lineHeight = (12.1).sp
    )

    @Composable
    fun inter() = TextStyle(
        color = LocalMemeColors.current.textColor,
        fontSize = 10.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = appFontFamily,
        lineHeight = (12.1).sp
    )

    /**
     * This style and textButtonStyle hold identical values with a fixed white color, and neither
     * has a theme-aware function, so both stay white in every color scheme.
     */
    val infoTextStyle = TextStyle(
        color = Color.White,
        fontSize = 20.sp,
        fontFamily = appFontFamily,
        textAlign = TextAlign.Center
    )

    val textButtonStyle = TextStyle(
        color = Color.White,
        fontSize = 20.sp,
        fontFamily = appFontFamily,
        textAlign = TextAlign.Center
    )

    val alignTextStyle = TextStyle(
        fontSize = 18.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = appFontFamily,
        textAlign = TextAlign.Center
    )

    /**
     * Takes its color from editTextColor, while the other composable variants use textColor or
     * textHint.
     */
    @Composable
    fun alignTextStyle() = TextStyle(
        color = LocalMemeColors.current.editTextColor,
        fontSize = 18.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = appFontFamily,
        textAlign = TextAlign.Center
    )

    val settingsElement = TextStyle(
        fontSize = 16.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = appFontFamily
    )

    @Composable
    fun settingsElement() = TextStyle(
        color = LocalMemeColors.current.textColor,
        fontSize = 16.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = appFontFamily
    )

    /**
     * The plain hint style is 12sp in fixed doveGray, but hintTextStyle() is 10sp in the scheme's
     * textHint color, so switching between them changes size as well as color.
     */
    val hintTextStyle = TextStyle(
        color = doveGray,
        fontSize = 12.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = appFontFamily,
        textAlign = TextAlign.Center
    )

    @Composable
    fun hintTextStyle() = TextStyle(
        color = LocalMemeColors.current.textHint,
        fontSize = 10.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = appFontFamily,
        textAlign = TextAlign.Center
    )

    /**
     * dialogText (14sp) and dialogTitle (16sp) share weight and family, so only size sets a title
     * apart from body text in a dialog.
     */
    val dialogText = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = appFontFamily
    )

    @Composable
    fun dialogText() = TextStyle(
        color = LocalMemeColors.current.textColor,
        fontSize = 14.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = appFontFamily
    )

    val dialogTitle = TextStyle(
        fontSize = 16.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = appFontFamily
    )

    @Composable
    fun dialogTitle() = TextStyle(
        color = LocalMemeColors.current.textColor,
        fontSize = 16.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = appFontFamily
    )

    val toolPanelStyle = TextStyle(
        fontSize = 12.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = appFontFamily
    )

    /**
     * Same 12sp metrics as toolPanelStyle above, with the scheme's textColor added.
     */
    @Composable
    fun toolPanelStyle() = TextStyle(
        color = LocalMemeColors.current.textColor,
        fontSize = 12.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = appFontFamily
    )
}

/*
 * Color constants for the compose theme, each a 32-bit ARGB literal whose top byte is alpha; FF
 * means fully opaque.
 */
package com.briletec.mememaker.compose.theme

import androidx.compose.ui.graphics.Color

val purpleGrey80 = Color(0xFFCCC2DC)
val pink80 = Color(0xFFEFB8C8)
val purpleGrey40 = Color(0xFF625b71)
val pink40 = Color(0xFF7D5260)

val ripeLemon = Color(0xFFF5ED23)
val carnation = Color(0xFFF25F5C)

val teal = Color(0xFF5BE5C6)

val elephant = Color(0xFF113953)
val silver = Color(0xFFC4C4C4)
val silverChalice = Color(0xFFA9A9A9)

/**
 * Elephant's RGB at alpha 0x21 (33/255, about 13%); the dark variant below is white at 0x19, about
 * 10%.
 */
val rippleColorLight = Color(0x21113953)
val rippleColorDark = Color(0x19FFFFFF)

val mineShaft = Color(0xFF2E2E2E)
val mercury = Color(0xFFE2E2E2)

val danube = Color(0xFF628ECD)
val cornflowerBlue = Color(0xFF66A2E8)

val gray = Color(0xFF8A8A8A)

val doveGray = Color(0xFF666666)
val raven = Color(0xFF7E848F)

val azureRadiance = Color(0xFF007AFF)
val tundora = Color(0xFF484848)

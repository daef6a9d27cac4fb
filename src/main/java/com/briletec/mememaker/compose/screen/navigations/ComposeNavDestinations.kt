/*
 * Route names for two font screens.
 */
package com.briletec.mememaker.compose.screen.navigations

object ComposeNavDestinations {
  const val APPLY_FONT = "APPLY_FONT"
  const val SETUP_FONT = "SETUP_FONT"

  /**
   * Example: setupFont("Hi") gives SETUP_FONT?exampleText=Hi&toFont=true&fontName= with an empty
   * font name.
   */
  fun setupFont(
    text: String,
    toFont: Boolean = true,
    fontName: String = ""
  ): String = "$SETUP_FONT?exampleText=$text&toFont=$toFont&fontName=$fontName"
}

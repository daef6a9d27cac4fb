/*
 * Builds a two-screen navigation graph for downloading and setting up fonts, opening the download
 * screen unless another start route is passed. Each screen reads its inputs as optional query
 * arguments, matched by name, so routes from ComposeNavDestinations.setupFont reach the setup
 * screen in any argument order, and any that are left out take the defaults declared here.
 */
package com.briletec.mememaker.compose.screen.navigations

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import com.briletec.mememaker.compose.screen.downloadfont.DownloadFont
import com.briletec.mememaker.compose.screen.setupfont.SetupFont

@Composable
fun DownloadFontNavGraph(
  string: String,
  modifier: Modifier = Modifier,
  startDestination: String = ComposeNavDestinations.APPLY_FONT,
  route: String? = null,
  navController: NavHostController = rememberNavController()
) {
  NavHost(
    navController = navController,
    startDestination = startDestination,
    modifier = modifier,
    route = route,
    builder = {
      // The given text becomes the default example text of the font download screen
      composable(
        route = "${ComposeNavDestinations.APPLY_FONT}?exampleText={exampleText}",
        arguments = listOf(
          navArgument("exampleText") { defaultValue = string }
        )
      ) {
        // Only the download screen is handed the controller; the setup screen gets none.
        DownloadFont(navController = navController)
      }
      composable(
        route = "${ComposeNavDestinations.SETUP_FONT}?toFont={toFont}&exampleText={exampleText}&fontName={fontName}",
        arguments = listOf(
          navArgument("toFont") {
            defaultValue = true
            // Parsed as a Boolean, so toFont=false in a route arrives as false rather than as
            // text.
            type = NavType.BoolType
          },
          navArgument("exampleText") {
            defaultValue = "not argument exampleText"
          },
          navArgument("fontName") {
            defaultValue = ""
          }
        )
      ) {
        SetupFont()
      }
    }
  )
}

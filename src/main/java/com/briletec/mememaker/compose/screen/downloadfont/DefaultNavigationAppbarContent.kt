/*
 * Draws the download font screen's top app bar with a 10dp shadow and the theme's select color,
 * and fills its title slot by calling a fresh DefaultNavigationTitleContent inside the lambda.
 */
package com.briletec.mememaker.compose.screen.downloadfont

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.unit.dp
import com.briletec.mememaker.compose.composable.DefaultNavigationTopAppbar
import com.briletec.mememaker.compose.utils.LocalMemeColors

class DefaultNavigationAppbarContent {

    @Composable
    operator fun invoke() {
        DefaultNavigationTopAppbar(
            modifier = Modifier.shadow(10.dp),
            containerColor = LocalMemeColors.current.selectColor,
            title = { with(DefaultNavigationTitleContent()) { invoke() } }
        )
    }
}

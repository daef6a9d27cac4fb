/*
 * Builds the draw screen's top app bar as a shadowed DefaultNavigationTopAppbar in the theme's
 * select color, titled by drawScreenLambda2, with a navigation icon that runs revertDrawData.
 */
package com.briletec.mememaker.compose.screen.draw

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.unit.dp
import com.briletec.mememaker.compose.composable.DefaultNavigationTopAppbar
import com.briletec.mememaker.compose.utils.LocalMemeColors

@Composable
fun DrawTopAppBarLambda(revertDrawData: () -> Unit) = DefaultNavigationTopAppbar(
    modifier = Modifier.shadow(
        elevation = 5.dp,
    ),
    backgroundColor = LocalMemeColors.current.selectColor,
    title = drawScreenLambda2,
    navigationIcon = {
        RevertDrawData(revertDrawData)
    })

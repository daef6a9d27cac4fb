/*
 * Wraps the Material 3 TopAppBar. DefaultNavigationTopAppbar looks up the back-press dispatcher,
 * fills the navigation slot with DefaultNavigationButton and delegates to DefaultTopAppbar.
 * DefaultTopAppbar maps its optional slots and container color onto TopAppBar.
 */
package com.briletec.mememaker.compose.composable

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import com.briletec.mememaker.compose.utils.LocalMemeColors

@Composable
fun DefaultNavigationTopAppbar(
    modifier: Modifier = Modifier,
    navigationColor: Color = Color.White,
    containerColor: Color = LocalMemeColors.current.appbarColor,
    title: (@Composable () -> Unit)? = null,
    actions: @Composable RowScope.() -> Unit = {}
) {
    // The dispatcher is null when the composition provides no OnBackPressedDispatcherOwner, and
    // that null is passed on as is.
    val navigationDispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher

    DefaultTopAppbar(
        title = title,
        navigationIcon = { DefaultNavigationButton(navigationDispatcher, navigationColor) },
        modifier = modifier,
        containerColor = containerColor,
        actions = actions
    )
}

@Composable
fun DefaultTopAppbar(
    title: (@Composable () -> Unit)? = null,
    navigationIcon: (@Composable () -> Unit)? = null,
    modifier: Modifier,
    containerColor: Color = LocalMemeColors.current.appbarColor,
    actions: @Composable RowScope.() -> Unit = {}
) {
    // A null title or navigationIcon leaves that slot empty. Colors take the center-aligned
    // defaults, with only the container color replaced.
    TopAppBar(
        title = { title?.invoke() }, modifier = modifier,
        navigationIcon = { navigationIcon?.invoke() },
        actions = actions,
        colors = TopAppBarDefaults.centerAlignedTopAppBarColors(containerColor = containerColor)
    )
}

/*
 * Top bar for the font setup screen that draws a back button tinted with color and optional
 * trailing actions through DefaultTopAppbar. The back button receives the activity and the
 * back-press dispatcher taken from composition locals.
 */
package com.briletec.mememaker.compose.screen.setupfont

import android.app.Activity

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalView

import com.briletec.mememaker.compose.composable.DefaultTopAppbar
import com.briletec.mememaker.compose.utils.LocalMemeColors

@Composable
fun SetupFontTopAppBar(
    modifier: Modifier = Modifier,
    color: Color = LocalMemeColors.current.selectColor,
    backgroundColor: Color = Color.Transparent,
    actions: (@Composable () -> Unit)? = null,
) {
    // Either may be null: the dispatcher when no owner is provided, and the activity when the
    // view's context is not itself an Activity, such as a wrapped context.
    val dispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
    val context = LocalView.current.context
    val activity = context as? Activity

    // SetupFontBackButtonContent returns a composable lambda that is invoked at once inside the
    // slot, and the actions slot gets a non-null wrapper that draws nothing when actions is null.
    DefaultTopAppbar(
        navigationIcon = {
            SetupFontBackButtonContent(
                activity = activity,
                dispatcher = dispatcher,
                tint = color
            )()
        },
        modifier = modifier,
        containerColor = backgroundColor,
        actions = { actions?.invoke() }
    )
}

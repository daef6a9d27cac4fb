/*
 * Composes the expand screen from the activity's view model and sends results back through a new
 * ExpandResultListener.
 */
package com.briletec.mememaker.screens

import androidx.compose.runtime.Composable
import com.briletec.mememaker.compose.screen.expanded.ExpandScreen

class ExpandContent(private val activity: ExpandActivity) {

    @Composable
    operator fun invoke() {
        ExpandScreen(activity.expandViewModel, ExpandResultListener(activity))
    }
}

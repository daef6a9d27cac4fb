/*
 * Holds the draw screen's app bar title as a reusable composable lambda.
 */
package com.briletec.mememaker.compose.screen.draw

import androidx.compose.runtime.Composable

object DrawAppbarTitleComposable {

    val appbarTitle: @Composable (() -> Unit) = {
        DrawAppbarTitle()
    }

}

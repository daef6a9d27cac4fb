/*
 * Supplies the ViewModelProvider.Factory for the draw screen, built by DrawViewModel.getViewModel.
 */
package com.briletec.mememaker.screens

import androidx.lifecycle.ViewModelProvider
import com.briletec.mememaker.compose.screen.draw.DrawViewModel

class DrawViewModelFactoryProvider(private val activity: DrawActivity) : () -> ViewModelProvider.Factory {
    /**
     * A missing intent Uri is passed as an empty string.
     */
    override fun invoke(): ViewModelProvider.Factory =
        DrawViewModel.getViewModel(activity.factory, activity.intent.data?.toString() ?: "", activity.width, activity.height)
}

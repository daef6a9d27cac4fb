/*
 * Builds the expand screen's view model factory from the activity's factory and the intent's data
 * Uri, which may be null.
 */
package com.briletec.mememaker.screens

import androidx.lifecycle.ViewModelProvider
import com.briletec.mememaker.compose.screen.expanded.ExpandViewModel

class ExpandViewModelFactory(private val activity: ExpandActivity) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory = ExpandViewModel.getViewModel(activity.factory, activity.intent.data)
}

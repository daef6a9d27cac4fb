/*
 * Sends a back action through the activity's OnBackPressedDispatcher, so any enabled registered
 * callback runs before the default back behaviour.
 */
package com.briletec.mememaker.screens

import androidx.databinding.ViewDataBinding

class BackPressHandler(private val activity: ToolbarActivity<ViewDataBinding>) :
    () -> Unit {

    override fun invoke() {
        activity.onBackPressedDispatcher.onBackPressed()
    }
}

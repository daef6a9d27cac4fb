/*
 * Click handler that hides the soft keyboard through the activity, then dispatches a back press;
 * each step is skipped when its dependency is null.
 */
package com.briletec.mememaker.compose.screen.setupfont

import android.app.Activity
import androidx.activity.OnBackPressedDispatcher
import com.briletec.ui.utils.hideKeyboard

class HideKeyboardAndBackAction(
    private val activity: Activity?,
    private val dispatcher: OnBackPressedDispatcher?,
) : () -> Unit {
    override fun invoke() {
        activity?.hideKeyboard()
        dispatcher?.onBackPressed()
    }
}

/*
 * Passes an alert dialog result to the permission launcher's default callback handling, together
 * with a provider for the activity.
 */
package com.briletec.ui.utils

import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.FragmentActivity
import com.briletec.ui.dialogs.AlertResult

fun interface PermissionResultHandler : (AlertResult) -> Unit {
    class PermissionResultHandlerImpl(
        private val launcher: ActivityResultLauncher<PermissionIn>,
        private val activity: FragmentActivity
    ) : PermissionResultHandler {
        override fun invoke(result: AlertResult) {
            launcher.onDefaultCallbackResult(
                result,
                AppCompatActivityProvider2.AppCompatActivityProviderImpl(activity)
            )
        }
    }
}

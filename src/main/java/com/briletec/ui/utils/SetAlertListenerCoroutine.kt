/*
 * Suspendable setup step. It registers an alert-result listener on the fragment's host activity,
 * keyed by SinglePermissionContract's qualified name. Results go through PermissionResultHandler
 * to the permission launcher.
 */
package com.briletec.ui.utils

import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import com.briletec.ui.dialogs.setAlertResultListener
import kotlinx.coroutines.CoroutineScope

interface SetAlertListenerCoroutine : suspend (CoroutineScope) -> Unit {
    class SetAlertListenerCoroutineImpl(
        private val fragment: Fragment,
        private val launcher: ActivityResultLauncher<PermissionIn>
    ) : SetAlertListenerCoroutine {
        override suspend fun invoke(scope: CoroutineScope) {
            val activity = fragment.activity
            // The activity is read when this runs. If the fragment is detached at that moment, no
            // listener is registered.
            if (activity != null) {
                activity.setAlertResultListener(
                    SinglePermissionContract::class.qualifiedName,
                    PermissionResultHandler.PermissionResultHandlerImpl(launcher, activity)
                )
            }
        }
    }
}

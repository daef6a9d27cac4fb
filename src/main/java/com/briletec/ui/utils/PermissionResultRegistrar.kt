/*
 * Suspend action that, when its fragment has an activity, registers an alert result listener on
 * that activity, keyed by the multiple-permission contract's qualified name, with a handler built
 * from the launcher and activity.
 */
package com.briletec.ui.utils

import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import com.briletec.ui.dialogs.setAlertResultListener
import kotlinx.coroutines.CoroutineScope

internal class PermissionResultRegistrar(
    private val fragment: Fragment,
    private val launcher: ActivityResultLauncher<List<PermissionIn>>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // A fragment without an activity yields null here, so nothing is registered.
        fragment.activity?.let { activity ->
            activity.setAlertResultListener(
                MultiplePermissionContract::class.qualifiedName,
                fragmentAlertResultHandler(launcher, activity)
            )
        }
    }
}

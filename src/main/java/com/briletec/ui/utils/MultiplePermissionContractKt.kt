/*
 * Connects a launcher of MultiplePermissionContract to the dialogs that contract shows.
 * addMultipleDefaultCallbacks registers an alert-result listener under the contract's class-name
 * request key. onMultipleDefaultCallbackResult then either relaunches the saved permissions or
 * opens settings, depending on which dialog answered.
 */
package com.briletec.ui.utils

import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.briletec.ui.dialogs.AlertFragment
import com.briletec.ui.dialogs.AlertResult
import com.briletec.ui.dialogs.setAlertResultListener
import com.briletec.ui.dialogs.DialogResult

/**
 * The listener is registered once the activity's lifecycle reaches created; apply returns the
 * launcher, so calls can be chained.
 */
fun ActivityResultLauncher<List<PermissionIn>>.addMultipleDefaultCallbacks(activity: AppCompatActivity) =
    apply {
        activity.lifecycleScope.launchWhenCreated {
            activity.setAlertResultListener(MultiplePermissionContract::class.qualifiedName) { onMultipleDefaultCallbackResult(it) { activity } }
        }
    }

fun ActivityResultLauncher<List<PermissionIn>>.launch(
    permissions: List<String>,
    ignoreMessage: Boolean = false
) {
    // The same ignoreMessage value applies to every permission in the list.
    launch(permissions.map { PermissionIn(it, ignoreMessage) })
}

internal fun ActivityResultLauncher<List<PermissionIn>>.onMultipleDefaultCallbackResult(
    result: AlertResult,
    activity: () -> AppCompatActivity?
) {
    val key = result.extras?.getString("com.briletec.ui.utils.KEY_PERMISSION_TAG")
    val contact = contract as? MultiplePermissionContract
    // Every contract registers under the same request key, so only the launcher whose tag matches
    // reacts; two null tags count as a match.
    if (contact?.tag != key) {
        return
    }
    // Each permission is rebuilt with ignoreMessage set, so the relaunch skips the rationale
    // dialog and goes on to the system request.
    val permission = result
        .extras
        ?.getStringArrayList(MultiplePermissionContract.KEY_PERMISSIONS)
        ?.map { PermissionIn(it, true) }

    when (result.tag) {
        "com.briletec.ui.utils.TAG_PERMISSION_MESSAGE" -> {
            launch(permission)
        }
        "com.briletec.ui.utils.TAG_PERMISSION_DENIED_MESSAGE" -> {
            if (result.dialogResult == DialogResult.POSITIVE)
                // Only the positive button, which the contract labels with the settings string,
                // opens settings.
                activity()?.openSettings("permission_settings")
        }
    }
}

fun ActivityResultLauncher<List<PermissionIn>>.addMultipleDefaultCallbacks(fragment: Fragment) =
    apply {
        fragment.lifecycleScope.launchWhenCreated {
            // The activity is looked up on each callback, so a detached fragment opens nothing.
            fragment.activity?.setAlertResultListener(MultiplePermissionContract::class.qualifiedName) { onMultipleDefaultCallbackResult(it) { fragment.activity as? AppCompatActivity } }
        }
    }

/*
 * Connects a permission launcher to the dialogs that SinglePermissionContract shows.
 * addDefaultCallbacks registers an alert result listener under the contract's request key.
 * onDefaultCallbackResult first checks that the dialog's tag extra matches this launcher's
 * contract tag. After the rationale dialog it relaunches the request with ignoreMessage true;
 * after a positive answer on the denied dialog it opens settings.
 */
@file:JvmName("SinglePermissionContractKt")

package com.briletec.ui.utils

import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.briletec.ui.dialogs.AlertResult
import com.briletec.ui.dialogs.setAlertResultListener
import com.briletec.ui.dialogs.DialogResult
import com.briletec.ui.utils.SinglePermissionContract.Companion.KEY_PERMISSION
import com.briletec.ui.utils.SinglePermissionContract.Companion.KEY_PERMISSION_TAG
import com.briletec.ui.utils.SinglePermissionContract.Companion.TAG_PERMISSION_DENIED_MESSAGE
import com.briletec.ui.utils.SinglePermissionContract.Companion.TAG_PERMISSION_MESSAGE

fun ActivityResultLauncher<PermissionIn>.addDefaultCallbacks(
    activity: AppCompatActivity,
): ActivityResultLauncher<PermissionIn> {
    // Registration waits until the activity's lifecycle is at least CREATED.
    activity.lifecycleScope.launchWhenCreated {
        activity.setAlertResultListener(SinglePermissionContract::class.qualifiedName) { result ->
            onDefaultCallbackResult(result, ActivityProvider(activity))
        }
    }
    return this
}

fun ActivityResultLauncher<PermissionIn>.addDefaultCallbacks(
    fragment: Fragment,
): ActivityResultLauncher<PermissionIn> {
    fragment.lifecycleScope.launchWhenCreated {
        // If the fragment has no activity when this runs, no listener is set.
        fragment.activity?.setAlertResultListener(SinglePermissionContract::class.qualifiedName) { result ->
            onDefaultCallbackResult(result) { fragment.activity as? AppCompatActivity }
        }
    }
    return this
}

internal fun ActivityResultLauncher<PermissionIn>.onDefaultCallbackResult(
    result: AlertResult,
    activity: () -> AppCompatActivity?,
) {
    result.extras?.getString(KEY_PERMISSION_TAG).let { tag ->
        if ((contract as? SinglePermissionContract)?.tag == tag) {
            val permission = result.extras?.getString(KEY_PERMISSION)
            if (result.tag == TAG_PERMISSION_MESSAGE) {
                // ignoreMessage true stops getSynchronousResult from showing the rationale again,
                // so the system request is launched; a missing permission extra ends handling.
                launch(PermissionIn(permission ?: return, true))
            } else if (
                result.tag == TAG_PERMISSION_DENIED_MESSAGE
                && result.dialogResult == DialogResult.POSITIVE
            ) {
                activity()?.openSettings("permission_settings")
            }
        }
    }
}

fun ActivityResultLauncher<PermissionIn>.launch(
    permission: String,
    ignoreMessage: Boolean = false,
) {
    launch(
        PermissionIn(
            name = permission,
            ignoreMessage = ignoreMessage,
        )
    )
}

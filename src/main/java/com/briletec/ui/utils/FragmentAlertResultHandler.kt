/*
 * Does the same forwarding as alertResultHandler for a FragmentActivity, whose provider gives null
 * unless it is an AppCompatActivity.
 */
package com.briletec.ui.utils

import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.FragmentActivity
import com.briletec.ui.dialogs.AlertResult

@PublishedApi
internal fun fragmentAlertResultHandler(
    launcher: ActivityResultLauncher<List<PermissionIn>>,
    activity: FragmentActivity
): (result: AlertResult) -> Unit = {
    launcher.onMultipleDefaultCallbackResult(it, activity.appCompatActivityProvider())
}

/*
 * Builds a callback that hands each AlertResult to the launcher's onMultipleDefaultCallbackResult,
 * together with the activity's activityProvider().
 */
package com.briletec.ui.utils

import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import com.briletec.ui.dialogs.AlertResult

@PublishedApi
internal fun alertResultHandler(
    launcher: ActivityResultLauncher<List<PermissionIn>>,
    activity: AppCompatActivity
): (result: AlertResult) -> Unit = {
    launcher.onMultipleDefaultCallbackResult(it, activity.activityProvider())
}

/*
 * Registers an alert result listener on the activity, keyed by MultiplePermissionContract's
 * qualified name, whose handler sends results to the permission launcher.
 */
package com.briletec.ui.utils

import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import com.briletec.ui.dialogs.setAlertResultListener

@PublishedApi
internal fun alertListenerRegistrar(
    activity: AppCompatActivity,
    launcher: ActivityResultLauncher<List<PermissionIn>>
) = activity.setAlertResultListener(MultiplePermissionContract::class.qualifiedName, alertResultHandler(launcher, activity))

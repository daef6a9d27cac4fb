/*
 * Registers an alert-result listener on the activity, keyed by SinglePermissionContract's
 * qualified class name, that hands each AlertResult to the permission launcher through
 * DefaultCallbackResultHandler.
 */
package com.briletec.ui.utils

import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import com.briletec.ui.dialogs.setAlertResultListener

suspend fun setupAlertResultListener(
  activity: AppCompatActivity,
  launcher: ActivityResultLauncher<PermissionIn>
) {
  activity.setAlertResultListener(
    requestKey = SinglePermissionContract::class.qualifiedName,
    listener = DefaultCallbackResultHandler(launcher, activity)
  )
}

/*
 * Turns a permission launcher and an activity into an (AlertResult) -> Unit callback: each call
 * passes the result and an ActivityProvider wrapping the activity to onDefaultCallbackResult.
 */
package com.briletec.ui.utils

import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import com.briletec.ui.dialogs.AlertResult

class DefaultCallbackResultHandler(private val launcher: ActivityResultLauncher<PermissionIn>
                                   , private val activity: AppCompatActivity) : (AlertResult) -> Unit {
    override operator fun invoke(it: AlertResult) {
        launcher.onDefaultCallbackResult(it, ActivityProvider(activity))
    }
}

/*
 * Returns a chosen Uri to the caller as an OK result, then closes the expand activity.
 */
package com.briletec.mememaker.screens

import android.app.Activity
import android.content.Intent
import android.net.Uri

class ExpandResultListener(private val activity: ExpandActivity) : (Uri) -> Unit {

    override fun invoke(uri: Uri) {
        val intent = Intent().apply { data = uri }
        // The result has to be set before finish, or the caller does not get the Uri.
        activity.setResult(Activity.RESULT_OK, intent)
        activity.finish()
    }
}

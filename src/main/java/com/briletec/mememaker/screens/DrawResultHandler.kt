/*
 * Finishes the draw activity with RESULT_OK and returns the given Uri as the result intent's data.
 */
package com.briletec.mememaker.screens

import android.app.Activity
import android.content.Intent
import android.net.Uri

class DrawResultHandler(private val activity: DrawActivity) : (Uri) -> Unit {
    override fun invoke(uri: Uri) {
        val intent = Intent()
        intent.data = uri
        // Echoes the caller's "tag" extra back, or -1 if none was sent.
        intent.putExtra("tag", activity.intent.getLongExtra("tag", -1L))
        activity.setResult(Activity.RESULT_OK, intent)
        activity.finish()
    }
}

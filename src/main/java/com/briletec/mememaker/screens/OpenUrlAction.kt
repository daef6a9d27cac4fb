/*
 * Opens the given Uri, as a string, through Utils.openUrl from the preview activity.
 */
package com.briletec.mememaker.screens

import android.net.Uri
import com.briletec.utils.Utils

class OpenUrlAction(private val activity: PreviewActivity, private val uri: Uri) : () -> Unit {
    override fun invoke() = Utils.openUrl(activity, uri.toString())
}

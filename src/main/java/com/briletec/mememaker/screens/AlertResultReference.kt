/*
 * Function object that forwards each alert dialog result, unchanged, to the editor activity's
 * onAlertResult handler.
 */
package com.briletec.mememaker.screens

import com.briletec.ui.dialogs.AlertResult

class AlertResultReference(private val activity: EditorActivity) : (AlertResult) -> Unit {
    override fun invoke(result: AlertResult) {
        activity.onAlertResult(result)
    }
}

/*
 * Dismisses an implementing DialogFragment when getDialogCount reports zero for its class tag.
 * Other implementers and non-Activity contexts return early.
 */
package com.briletec.ui.utils

import android.app.Activity

import androidx.fragment.app.DialogFragment

interface SingleDialog {
    fun dismissOnAttach() {
        val dialog = this as? DialogFragment ?: return
        val activity = dialog.context as? Activity ?: return
        val tag = buildTag(dialog::class)
        val dialogCount = getDialogCount(activity, tag)
        if (dialogCount == 0) {
            dialog.dismissAllowingStateLoss()
        }
    }
}

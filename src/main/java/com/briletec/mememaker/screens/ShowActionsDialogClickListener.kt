/*
 * On a click, opens the actions dialog from the editor activity and passes the search-image
 * actions under KEY_MODEL.
 */
package com.briletec.mememaker.screens

import android.view.View
import androidx.core.os.bundleOf
import com.briletec.mememaker.dialogs.ActionsDialog
import com.briletec.mememaker.models.SearchImageActionModel
import com.briletec.mememaker.screens.UiConstants.KEY_MODEL
import com.briletec.ui.utils.showDialog

class ShowActionsDialogClickListener(private val activity: EditorActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        // The action list is rebuilt on every click, and TAG_ACTIONS_DIALOG is the tag passed with
        // the dialog.
        activity.showDialog(
            ActionsDialog::class,
            bundleOf(KEY_MODEL to SearchImageActionModel.buildActions()),
            TAG_ACTIONS_DIALOG
        )
    }
}

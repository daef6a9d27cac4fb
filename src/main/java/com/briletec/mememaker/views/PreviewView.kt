/*
 * Declares the calls the preview screen accepts, plus a snackbar helper for activities. The
 * interface-level @AddToEndSingle covers methods without their own strategy annotation, here
 * showImage; the others are one-execution or skipped. showMessageSnackbar's default body reaches
 * the activity and calls the helper below, reordering the action and its name to match the
 * helper's parameters.
 */
package com.briletec.mememaker.views

import android.app.Activity
import android.net.Uri
import android.view.View
import androidx.annotation.StringRes
import com.google.android.material.snackbar.Snackbar
import com.briletec.mvp.BaseView
import com.briletec.mvp.applyToActivity
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution
import moxy.viewstate.strategy.alias.Skip

@AddToEndSingle
interface PreviewView : BaseView {

    fun showImage(uri: Uri)

    @OneExecution
    fun openExpand(uri: Uri)

    @OneExecution
    fun exitWithResult(uri: Uri)

    @Skip
    fun showError(@StringRes messageId: Int)

    @Skip
    fun showMessageSnackbar(message: String?, anchorViewId: Int? = null, targetViewId: Int? = null, actionName: String? = null, action: (() -> Unit)? = null) {
        applyToActivity {
            it.showMessageSnackbar(message, anchorViewId, targetViewId, action, actionName)
        }
    }

    @Skip
    fun showSnackbar(uri: Uri?, message: String? = null, actionName: String? = null, action: (() -> Unit)? = null)
}

/**
 * A long snackbar in the target view (the content view when none is given), above the anchor view,
 * with the action when both it and its name are given.
 */
internal fun Activity.showMessageSnackbar(message: String?, anchorViewId: Int?, targetViewId: Int?, action: (() -> Unit)?, actionName: String?) {
    // Falls back to the content view when no id is given or the id finds no view, and returns with
    // no snackbar if that also fails.
    val target = targetViewId?.let { findViewById<View>(it) } ?: findViewById(android.R.id.content) ?: return
    // A null message ends the call before any snackbar is built.
    Snackbar.make(target, message ?: return, Snackbar.LENGTH_LONG).apply {
        anchorViewId?.let { setAnchorView(it) }
        // An action with a null name, or a name with no action, gives a snackbar with no button.
        if (action != null && actionName != null) setAction(actionName) { action() }
    }.show()
}

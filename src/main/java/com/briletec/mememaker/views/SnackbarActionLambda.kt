/*
 * Shows a long Snackbar with an optional action on a given activity, and is passed around as a
 * plain function of that activity. It skips empty messages and any message already shown in the
 * current snackbar text view. It then resolves a target view and an anchor view by id, with
 * fallbacks.
 */
package com.briletec.mememaker.views

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.briletec.ui.R

class SnackbarActionLambda(private val message: String?,
                           private val anchorViewId: Int?,
                           private val targetViewId: Int?,
                           private val action: (() -> Unit)?,
                           private val actionName: String?) : (AppCompatActivity) -> Unit {
    override fun invoke(activity: AppCompatActivity) {
        // A null or empty message shows nothing, which is also what lets the later message!! hold.
        if (message.isNullOrEmpty()) return
        val tv = activity.findViewById<TextView?>(com.google.android.material.R.id.snackbar_text)
        // do not show the same snackbar again if it is already displayed
        if (tv?.text == message) return
        // Uses R.id.navigation when no anchor id is given. If no view has that id, anchorView is
        // null.
        val anchorView: View? = activity.findViewById<View>(anchorViewId ?: R.id.navigation)
        // The target is looked up by targetViewId, or by R.id.coordinator when no id is given. If
        // that lookup finds nothing, the activity's content view is used, and if that also fails
        // nothing is shown.
        val view: View = activity.findViewById<View>(targetViewId
                ?: R.id.coordinator)
                ?: activity.findViewById<View>(android.R.id.content)
                ?: return
        val snackbar = Snackbar.make(view, message!!, BaseTransientBottomBar.LENGTH_LONG)
        // The action button is added only when an action is supplied, and actionName is used as
        // its label exactly as given.
        action?.let {
            snackbar.setAction(actionName) { _ -> it() }
        }
        snackbar.setAnchorView(anchorView)
        snackbar.show()
    }
}
